/*
 * Gives the two encodings of one public key: the DER bytes and the PEM text.
 */
package com.jallelor.sdk.crypto;

/** The public half of the device key that signs a session. */
public interface PublicKey {
    byte[] getDer();

    String getPem();
}
