/*
 * Declares signing of raw bytes and access to a public key.
 */
package com.jallelor.sdk.events;

import com.jallelor.sdk.crypto.PublicKey;

public interface Signer {

    byte[] sign(byte[] data);

    PublicKey getPublicKey();
}
