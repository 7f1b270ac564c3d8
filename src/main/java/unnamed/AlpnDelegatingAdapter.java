/*
 * Forwards ALPN socket setup and protocol selection to a delegate adapter that the factory builds
 * lazily. The delegate is built from the first socket the factory accepts and is reused for every
 * later socket. Until then, configure does nothing and selectProtocol returns null. supportsAlpn
 * always reports true, and matchesSocket asks the factory directly.
 */
package unnamed;

import java.io.EOFException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class AlpnDelegatingAdapter implements SocketAdapter {
    public final SocketAdapterFactory factory;
    public SocketAdapter cachedDelegate;

    public AlpnDelegatingAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.factory = socketAdapterFactory;
    }

    @Override // unnamed.SocketAdapter
    public final String selectProtocol(SSLSocket socket) throws NoSuchMethodException {
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            return delegate.selectProtocol(socket);
        }
        return null;
    }

    @Override // unnamed.SocketAdapter
    public final boolean supportsAlpn() {
        return true;
    }

    @Override // unnamed.SocketAdapter
    public final boolean matchesSocket(SSLSocket socket) {
        return this.factory.matchesSocket(socket);
    }

    @Override // unnamed.SocketAdapter
    public final void configure(SSLSocket socket, String hostname, List protocols, Token token) throws EOFException, NoSuchMethodException {
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            delegate.configure(socket, hostname, protocols, token);
        }
    }

    /**
     * Synchronized so that two threads cannot both create a delegate. A socket the factory rejects
     * leaves the cache empty, so a later matching socket can still fill it.
     */
    public final synchronized SocketAdapter getDelegate(SSLSocket socket) throws NoSuchMethodException {
        if (this.cachedDelegate == null && this.factory.matchesSocket(socket)) {
            this.cachedDelegate = this.factory.create(socket);
        }
        return this.cachedDelegate;
    }
}
