/*
 * Serves two separate roles through three untyped fields. In the HTTP role, client is a RealCall
 * and finder an ExchangeFinder: header and body reads, failure tracking and the duplex upgrade go
 * through the finder's current route, and finish reports request and response completion back to
 * the call. In the encoding role, client is the input text and eventListener a CharsetEncoders
 * set. In that role, encode fills a position-by-encoder-by-mode table of cheapest Nodes through
 * expandEdges and updateNode, then returns the cheapest node that covers the whole text.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;

public final class Exchange {
  /**
   * Each constructor stores its own kind here: a RealCall, the input String or an Anchor. Methods
   * cast back to the type they need, so calling an HTTP method on an encoding instance, or the
   * reverse, ends in ClassCastException.
   */
  public final Object client;
  public Object eventListener;
  public Object finder;
  public boolean hasFailure;

  public Exchange(
      RealCall client, Request2 eventListener, ExchangeFinder finder) {
    // getClass() is here only to raise NullPointerException when eventListener is null, before any
    // field is set.
    eventListener.getClass();
    this.client = client;
    this.eventListener = eventListener;
    this.finder = finder;
  }

  public Exchange(
      String text, Charset charset, boolean forward, Codec codec) {
    this.client = text;
    this.hasFailure = forward;
    this.eventListener = new CharsetEncoders(text, charset);
    this.finder = codec;
  }

  public Exchange(
      Anchor client, Binding eventListener, Delegate finder) {
    this.client = client;
    this.eventListener = eventListener;
    this.finder = finder;
    this.hasFailure = true;
  }

  /**
   * Stores node in edges[numInputBytes + step][encoder index][mode slot]. It keeps the node only
   * if the slot is empty or holds a strictly costlier one, so on a tie the node stored first
   * stays. Example: a node at position 3 with step 2 and encoder index 1 lands in
   * edges[5][1][slot]. Mode ordinals 1, 2, 4 and 6 map to slots 2, 1, 3 and 0. Any other mode is
   * reported to Check2.reportMode and nothing is stored.
   */
  public static void updateNode(final Node[][][] edges, final int numInputBytes, final Node node) {
    final Node[] slots = edges[numInputBytes + node.step][node.index];
    final Mode mode = node.mode;
    int modeIndex = 0;
    switch (mode.ordinal()) {
      case 1 -> modeIndex = 2;
      case 2 -> modeIndex = 1;
      case 4 -> modeIndex = 3;
      case 6 -> modeIndex = 0;
      default -> {
        Check2.reportMode(mode, "Illegal mode ");
        return;
      }
    }
    final Node existing = slots[modeIndex];
    if (existing == null || existing.cost > node.cost) {
      slots[modeIndex] = node;
    }
  }

  public static IOException finish(
      final Exchange exchange, final boolean responseDone, final IOException failure, final int ioFlags) {
    // A clear bit marks a changed side: bit 4 is the response side and bit 8 the request side.
    // Example: ioFlags 4 with responseDone true leaves only requestDoneChanged, so exchangeDone
    // receives false, false, false, true.
    final boolean responseDoneChanged = (ioFlags & 4) == 0;
    final boolean requestDoneChanged = (ioFlags & 8) == 0;

    if (failure != null) {
      exchange.trackFailure(failure);
    }

    if (requestDoneChanged) {
      final CallListener eventListener = ((RealCall) exchange.client).eventListener;
      eventListener.getClass();
    }

    if (responseDoneChanged) {
      final CallListener eventListener2 = ((RealCall) exchange.client).eventListener;
      eventListener2.getClass();
    }

    // Each changed side is passed twice, once guarded by !responseDone and once by responseDone,
    // so at most one of each side's pair is true.
    return ((RealCall) exchange.client).exchangeDone(
        exchange,
        requestDoneChanged && !responseDone,
        responseDoneChanged && !responseDone,
        responseDoneChanged && responseDone,
        requestDoneChanged && responseDone,
        failure);
  }

  /**
   * Tests c by mode ordinal. Ordinal 1 accepts '0' to '9'; 2 accepts characters below '`' whose
   * Alphanumeric.LOOKUP entry is not -1; 4 accepts every character; 6 defers to
   * Alphanumeric.isAlphanumeric on a one-character string. Any other mode accepts nothing.
   */
  public static boolean isValidChar(final Mode mode, final char c) {
    return switch (mode.ordinal()) {
      case 1 -> c >= '0' && c <= '9';
      case 2 -> {
        final int[] table = Alphanumeric.LOOKUP;
        final int code = c < '`' ? table[c] : -1;
        yield (code != -1);
      }
      case 4 -> true;
      case 6 -> Alphanumeric.isAlphanumeric(String.valueOf(c));
      default -> false;
    };
  }

  public static Level versionFor(final int textLength) {
    final int category = IndexMessages.classify(textLength);

    if (category == 0) {
      return Level.of(9);
    } else if (category == 1) {
      return Level.of(26);
    }
    return Level.of(40);
  }

  /**
   * Adds every candidate edge that starts at position numInputBytes and links back to fromNode,
   * which is null at the start. numInputBytes must be a valid index into text, so encode on an
   * empty text throws StringIndexOutOfBoundsException on its first call here.
   */
  public final void expandEdges(
      final Level version,
      final Node[][][] edges,
      final int numInputBytes,
      final Node fromNode) {
    final String text = (String) this.client;
    final CharsetEncoders encoderSet = (CharsetEncoders) this.eventListener;
    final CharsetEncoder[] encoders = encoderSet.encoders;
    int limit = encoders.length;
    final int begin = encoderSet.index;
    int first = 0;
    // If the set names a preferred encoder that can encode this character, only that encoder is
    // tried; otherwise all of them are.
    if (begin >= 0) {
      final char currentChar = text.charAt(numInputBytes);
      if (encoders[begin].canEncode("" + currentChar)) {
        first = begin;
        limit = begin + 1;
      }
    }
    for (int index = first; index < limit; ++index) {
      final char currentChar = text.charAt(numInputBytes);
      if (encoders[index].canEncode("" + currentChar)) {
        final int step = 1;
        updateNode(edges, numInputBytes, new Node(this, Mode.BYTE, numInputBytes, index, step, fromNode, version));
      }
    }
    final char kanjiChar = text.charAt(numInputBytes);
    if (isValidChar(Mode.KANJI, kanjiChar)) {
      final int step = 1;
      updateNode(edges, numInputBytes, new Node(this, Mode.KANJI, numInputBytes, 0, step, fromNode, version));
    }
    final int n = text.length();
    final char alphaChar = text.charAt(numInputBytes);
    // An alphanumeric step covers two characters when the next one also passes, else one. The next
    // < n tests keep position + step within the table's n + 1 rows.
    if (isValidChar(Mode.ALPHANUMERIC, alphaChar)) {
      int step = 1;
      final int next = numInputBytes + 1;
      if (next < n && isValidChar(Mode.ALPHANUMERIC, text.charAt(next))) {
        ++step;
      }
      updateNode(edges, numInputBytes, new Node(this, Mode.ALPHANUMERIC, numInputBytes, 0, step, fromNode, version));
    }
    final char digitChar = text.charAt(numInputBytes);
    // A numeric step takes up to three passing characters: it is 1 if the second fails, and 2 if
    // only the third fails.
    if (isValidChar(Mode.NUMERIC, digitChar)) {
      int step = 1;
      int next = numInputBytes + 1;
      if (next < n && isValidChar(Mode.NUMERIC, text.charAt(next))) {
        ++step;
        next = numInputBytes + 2;
        if (next < n && isValidChar(Mode.NUMERIC, text.charAt(next))) {
          ++step;
        }
      }
      updateNode(edges, numInputBytes, new Node(this, Mode.NUMERIC, numInputBytes, 0, step, fromNode, version));
    }
  }

  /**
   * Finds the cheapest path by dynamic programming over positions. Every edge moves forward at
   * least one character, so by the time the sweep reaches position i, every node there is final
   * and can be expanded. Nodes at the last position are not expanded. Throws EncodingException
   * when no node reaches the end, and ties go to the first node in encoder-then-mode order.
   */
  public final ComponentHolder2 encode(final Level defaultVer) throws EncodingException {
    final String text = (String) this.client;
    final int numInputBytes = text.length();
    final CharsetEncoder[] encoders = ((CharsetEncoders) this.eventListener).encoders;
    final Node[][][] edges = (Node[][][]) Array.newInstance(Node.class, new int[]{numInputBytes + 1, encoders.length, 4});
    expandEdges(defaultVer, edges, 0, null);
    for (int i = 1; i <= numInputBytes; ++i) {
      for (int j = 0; j < encoders.length; ++j) {
        for (int k = 0; k < 4; ++k) {
          final Node input = edges[i][j][k];
          if (input != null && i < numInputBytes) {
            expandEdges(defaultVer, edges, i, input);
          }
        }
      }
    }
    int minimumCost = Integer.MAX_VALUE;
    int minimumCostEncoderIndex = -1;
    int minimumCostModeIndex = -1;
    for (int i = 0; i < encoders.length; ++i) {
      for (int j = 0; j < 4; ++j) {
        final Node node = edges[numInputBytes][i][j];
        if (node != null) {
          final int cost = node.cost;
          if (cost < minimumCost) {
            minimumCost = cost;
            minimumCostEncoderIndex = i;
            minimumCostModeIndex = j;
          }
        }
      }
    }
    if (minimumCostEncoderIndex < 0) {
      throw new EncodingException(IndexMessages.format("Internal error: failed to encode \"", text, "\""));
    } else {
      return new ComponentHolder2(this, defaultVer, edges[numInputBytes][minimumCostEncoderIndex][minimumCostModeIndex]);
    }
  }

  /**
   * Returns the current route only when it is a RealConnection. Otherwise it reports through
   * Check2.check and returns null if that call returns.
   */
  public final RealConnection tunnelConnection() {
    final Route route = ((ExchangeFinder) this.finder).currentRoute();
    final RealConnection realConnection = route instanceof RealConnection ? (RealConnection) route : null;
    if (realConnection != null) {
      return realConnection;
    } else {
      Check2.check("no connection for CONNECT tunnels");
      return null;
    }
  }

  /**
   * ExpectedLengthSource receives this exchange and the finder's length. Any IOException is
   * recorded through trackFailure and rethrown unchanged.
   */
  public final ResponseBody openResponseBody(Request request) throws IOException {
    try {
      final String contentType = request.headers.header("Content-Type");
      final long contentLength = ((ExchangeFinder) this.finder).contentLength(request);
      final ByteReader source = ((ExchangeFinder) this.finder).openSource(request);
      ExpectedLengthSource heldBufferedSource = new ExpectedLengthSource(this, source, contentLength, false);
      return new ResponseBody(contentType, contentLength, new BufferedSourceBody(heldBufferedSource));
    } catch (IOException ex) {
      ((RealCall) this.client).eventListener.getClass();
      trackFailure(ex);
      throw ex;
    }
  }

  /**
   * A non-null response is bound to this exchange; null passes through unchanged.
   */
  public final Response2 readResponseHeaders(final boolean expectContinue) throws IOException {
    try {
      final Response2 result = ((ExchangeFinder) this.finder).readHeaders(expectContinue);
      if (result != null) {
        result.exchange = this;
      }
      return result;
    } catch (IOException ex) {
      ((RealCall) this.client).eventListener.getClass();
      trackFailure(ex);
      throw ex;
    }
  }

  public final void trackFailure(final IOException e) {
    this.hasFailure = true;
    ((ExchangeFinder) this.finder).currentRoute().onFailure((RealCall) this.client, e);
  }

  /**
   * Allowed once per call: exchangeStarted is set here and a second call goes to Check2.check. The
   * timeout is exited before the state checks, so it stays exited if one of them throws.
   */
  public final AbstractSeekBarHelper openDuplexStream() throws SocketException {
    RealCall call = (RealCall) this.client;
    if (!call.exchangeStarted) {
      call.exchangeStarted = true;
      call.timeout.exit();
      // Under the call's lock, the call must hold an exchange, have neither side done, not be
      // canceled and have a pending request. Both sides are then marked done together.
      synchronized (call) {
        if (call.exchange == null) {
          throw new IllegalStateException("Check failed.");
        }
        if (call.requestDone || call.responseDone) {
          throw new IllegalStateException("Check failed.");
        }
        if (call.canceled) {
          throw new IllegalStateException("Check failed.");
        }
        if (!call.requestPending) {
          throw new IllegalStateException("Check failed.");
        }

        call.requestPending = false;
        call.requestDone = true;
        call.responseDone = true;
      }

      final Route route = ((ExchangeFinder) this.finder).currentRoute();
      ((RealConnection) route).socket.setSoTimeout(0);
      ((RealConnection) route).acquire();
      return new AbstractSeekBarHelper(this);
    } else {
      Check2.check("Check failed.");
      return null;
    }
  }

  public Exchange() {
    this.client = new Object();
    this.eventListener = new ArrayList<>();
    this.finder = new ArrayList<>();
    this.hasFailure = true;
  }
}
