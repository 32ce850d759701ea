/*
 * Wraps a java.security.PublicKey and renders it as DER bytes or as a PEM-style text block.
 */
package com.jallelor.sdk.crypto;

import com.jallelor.sdk.utils.Dispatcher;

public class PublicKeyImpl implements PublicKey {
    private final java.security.PublicKey publicKey;

    PublicKeyImpl(java.security.PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public byte[] getDer() {
        // getEncoded may return null for a key that does not support encoding.
        return publicKey.getEncoded();
    }

    @Override
    public String getPem() {
        // The text between the BEGIN and END markers is the result of Dispatcher applied to the
        // DER bytes, with the current time truncated to int as the last argument.
        return "-----BEGIN PUBLIC KEY-----\n" + (String) Dispatcher.dispatch(new Object[]{getDer()}, -1533143241, 1533143245, (int) System.currentTimeMillis()) + "\n-----END PUBLIC KEY-----";
    }
}
