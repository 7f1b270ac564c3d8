/*
 * Combines ByteReader with a readable NIO channel, adding charset-decoded string reads and header
 * reads.
 */
package unnamed;

import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ByteSource extends ByteReader, ReadableByteChannel {

    String readString(Charset charset);

    int readHeader(Header buffer);
}
