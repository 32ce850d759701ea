package com.jallelor.sdk.capture

import com.jallelor.sdk.crypto.PublicKey

// Public key with empty DER and PEM encodings.
internal class PlaceholderPublicKey : PublicKey {

    /**
     * Each call returns a new empty array, never a shared one.
     */
    override fun getDer(): ByteArray {
        return byteArrayOf()
    }

    override fun getPem(): String {
        return ""
    }
}
