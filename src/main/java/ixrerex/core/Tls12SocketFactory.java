/*
 * Builds an SSLSocketFactory from an SSLContext set up with the given trust managers and hands
 * every socket request to it. Each returned SSL socket is then limited to the TLSv1.2 protocol
 * alone. All five createSocket overloads pass through enforceTls12, while cipher suite queries go
 * straight to the delegate.
 */
package ixrerex.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Enable TLS 1.2 on all SSLSocket created from factory.
 */
public final class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * Single-entry list given to setEnabledProtocols, which turns off every other protocol the
     * socket could offer, newer ones included.
     */
    private static final String TLS_V12_ONLY[] = {"TLSv1.2"};

    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        // getInstance throws NoSuchAlgorithmException when no provider supplies this protocol. In
        // the init call, null key managers and null randomness make it fall back to the installed
        // providers' defaults.
        final SSLContext sc = SSLContext.getInstance("TLSv1.2");
        sc.init(null, trustManagers, null);
        delegate = sc.getSocketFactory();
    }

    /**
     * Returns its argument. A null or non-SSL socket passes through untouched, and an SSLSocket is
     * changed in place before it is returned.
     */
    public static Socket enforceTls12(Socket socket) {
        if (socket != null && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_V12_ONLY);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enforceTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return enforceTls12(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enforceTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enforceTls12(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enforceTls12(delegate.createSocket(address, port, localAddress, localPort));
    }
}
