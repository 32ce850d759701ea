package com.jallelor.sdk.capture

import android.content.Context

import com.jallelor.sdk.crypto.KeyStatus
import com.jallelor.sdk.crypto.PublicKey
import com.jallelor.sdk.events.KeyedSession
import com.jallelor.sdk.utils.BaseCoroutineScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Answers every KeyedSession call with fixed values; the dispatcher only configures the inherited
 * coroutine scope.
 */
class CryptoSigner(
        @JvmField var context: Context,
        controlDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(controlDispatcher), KeyedSession {

    /**
     * Never reassigned, so getSecureStore reports UNSUPPORTED for every instance.
     */
    private val keyType: KeyStatus = KeyStatus.UNSUPPORTED
    /**
     * Created once per signer; getPublicKey returns this same object, whose DER and PEM encodings
     * are empty.
     */
    private val publicKey: PublicKey = PlaceholderPublicKey()

    override fun getPublicKey(): PublicKey {
        return publicKey
    }

    /**
     * The input is not read, so any data gives a zero-length result.
     */
    override fun sign(data: ByteArray): ByteArray {
        return byteArrayOf()
    }

    override fun getSecureStore(): KeyStatus {
        return keyType
    }
}
