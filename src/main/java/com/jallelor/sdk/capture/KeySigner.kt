/*
 * Exposes a KeyStoreManager's key status, public key and signing through KeyedSession. Each public
 * method and the context lookup pass an index and this instance to the companion's dispatch, which
 * reads private fields or calls the manager. The status and public key are read once at
 * construction, while each sign call reaches the manager.
 */
package com.jallelor.sdk.capture

import android.content.Context

import com.jallelor.sdk.crypto.CryptoException
import com.jallelor.sdk.crypto.KeyStatus
import com.jallelor.sdk.crypto.KeyStoreManager
import com.jallelor.sdk.crypto.PublicKey
import com.jallelor.sdk.events.KeyedSession
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.utils.AssuranceFormatter
import com.jallelor.sdk.utils.BaseCoroutineScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class KeySigner(
    context: Context,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : KeyedSession, BaseCoroutineScope(dispatcher) {

    /**
     * Must stay declared above keyStoreManager, because that initializer reads this field through
     * obtainContext while the object is still being built.
     */
    private val appContext = context
    /**
     * A CryptoException is logged and then rethrown, so construction of the signer fails.
     */
    private val keyStoreManager = try {
        KeyStoreManager.create(obtainContext())
    } catch (e: CryptoException) {
        val exception = e
        exception.printStackTrace()
        IPLog.e(
            AssuranceFormatter.tagOf(this), "Key Store Manager unavailable: ${exception.localizedMessage}"
        )
        throw e
    }
    /**
     * A null credential store is recorded as UNSUPPORTED.
     */
    private val keyStrength = keyStoreManager.credentialStore ?: KeyStatus.UNSUPPORTED
    override fun getSecureStore(): KeyStatus = dispatch(3, arrayOf(this@KeySigner))!! as KeyStatus
    /**
     * Fetched once here, so getPublicKey returns this stored key.
     */
    private val publicKey: PublicKey = keyStoreManager.obtainPublicKey()

    override fun getPublicKey(): PublicKey = dispatch(1, arrayOf(this@KeySigner))!! as PublicKey
    override fun sign(data: ByteArray): ByteArray = dispatch(2, arrayOf(this@KeySigner, data))!! as ByteArray

    private fun obtainContext(): Context = dispatch(0, arrayOf(this@KeySigner))!! as Context

    private companion object {
        // Routes calls by index: 1 public key, 2 signature, 3 key status, anything else the context.
        fun dispatch(method: Int, args: Array<out Any>): Any? {
            return when (method) {
                3 -> {
                    (args[0] as KeySigner).keyStrength
                }

                1 -> {
                    (args[0] as KeySigner).storedPublicKey()
                }

                2 -> {
                    val keySigner = args[0] as KeySigner
                    // For index 2, the second element of the array is the data to sign.
                    val b = args[1] as ByteArray
                    run {
                        val signer = keySigner
                        signer.keyStoreManager.sign(b)
                    }
                }

                else -> {
                    (args[0] as KeySigner).storedContext()
                }
            }
        }
    }

    private fun storedPublicKey(): PublicKey = publicKey

    private fun storedContext(): Context = appContext
}
