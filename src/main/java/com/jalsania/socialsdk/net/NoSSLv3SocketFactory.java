/*
 * Decorates another SSLSocketFactory. Every createSocket overload lets the wrapped factory build
 * the socket, then passes it through removeSSLv3 before returning it. Cipher-suite queries go
 * straight to the wrapped factory. The only state is that delegate.
 */
package com.jalsania.socialsdk.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a socket factory so that its SSL sockets never offer SSLv3: only the other enabled
 * protocols (TLS) are kept on each socket it creates.
 */
public class NoSSLv3SocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory mDelegate;

    public NoSSLv3SocketFactory(SSLSocketFactory delegate) {
        mDelegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered form wraps an existing socket and is filtered the same way as the others.
        return removeSSLv3(mDelegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return removeSSLv3(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return removeSSLv3(mDelegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return removeSSLv3(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return removeSSLv3(mDelegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Drops only entries equal to "SSLv3" and keeps the rest in their order; for example, SSLv3,
     * TLSv1, TLSv1.2 becomes TLSv1, TLSv1.2. A socket that is not an SSLSocket comes back
     * untouched.
     */
    private static Socket removeSSLv3(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> protocols = new ArrayList<>();
            for (String protocol : sslSocket.getEnabledProtocols()) {
                if (!"SSLv3".equals(protocol)) {
                    protocols.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(protocols.toArray(new String[protocols.size()]));
        }
        return socket;
    }
}
