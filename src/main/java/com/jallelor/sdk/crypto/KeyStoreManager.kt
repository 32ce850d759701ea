/*
 * Loads or creates one EC P-256 signing key pair under a fixed alias in the Android key store,
 * preferring StrongBox, and signs data with SHA256withECDSA. create is the only way to get an
 * instance, and every failure inside it surfaces as CryptoException. credentialStore inspects the
 * private key once, at construction, and sign uses the same private key on every call.
 */
package com.jallelor.sdk.crypto

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec

/**
 * The device key that signs sessions, kept in the Android key store (in StrongBox where the device
 * has one) and created on first use; [credentialStore] tells where it lives.
 */
class KeyStoreManager private constructor(private val privateKey: PrivateKey, private val publicKey: java.security.PublicKey) {

    /**
     * On S and later the reported security level maps directly. Before S, only hardware versus
     * software is known, so hardware counts as TRUSTED_ENVIRONMENT. A failed lookup or an unknown
     * level gives null.
     */
    val credentialStore: KeyStatus? = try {
        val info = KeyFactory.getInstance(privateKey.algorithm, PROVIDER).getKeySpec(privateKey, KeyInfo::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            when (info.securityLevel) {
                KeyProperties.SECURITY_LEVEL_STRONGBOX -> KeyStatus.STRONGBOX
                KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT -> KeyStatus.TRUSTED_ENVIRONMENT
                KeyProperties.SECURITY_LEVEL_SOFTWARE -> KeyStatus.SOFTWARE
                else -> null
            }
        } else if (@Suppress("DEPRECATION") info.isInsideSecureHardware) {
            KeyStatus.TRUSTED_ENVIRONMENT
        } else {
            KeyStatus.SOFTWARE
        }
    } catch (e: Exception) {
        null
    }

    fun obtainPublicKey(): PublicKey = PublicKeyImpl(publicKey)

    /**
     * Each call gets a new Signature object. Any failure becomes a CryptoException that keeps the
     * cause.
     */
    fun sign(data: ByteArray): ByteArray = try {
        Signature.getInstance(SIGNATURE).run {
            initSign(privateKey)
            update(data)
            sign()
        }
    } catch (e: Exception) {
        throw CryptoException("Signing failed", e)
    }

    companion object {
        private const val PROVIDER = "AndroidKeyStore"
        private const val ALIAS = "session_signing_key"
        private const val SIGNATURE = "SHA256withECDSA"

        /** Loads the key pair, creating it when the store has none; any store failure is a [CryptoException]. */
        @JvmStatic
        fun create(context: Context): KeyStoreManager = try {
            // load(null) opens the AndroidKeyStore, which takes no input stream.
            val store = KeyStore.getInstance(PROVIDER).apply { load(null) }
            // An existing key under the alias is reused, so the same key serves every session. An
            // entry of another type counts as missing.
            val entry = store.getEntry(ALIAS, null) as? KeyStore.PrivateKeyEntry
            if (entry != null) {
                KeyStoreManager(entry.privateKey, entry.certificate.publicKey)
            } else {
                // StrongBox needs API 28 and the device feature. If the feature is present but the
                // hardware is unavailable, generation retries without it.
                val strongBox = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
                val pair = try {
                    generate(strongBox)
                } catch (e: StrongBoxUnavailableException) {
                    generate(false)
                }
                KeyStoreManager(pair.private, pair.public)
            }
        } catch (e: CryptoException) {
            // A CryptoException passes through unchanged; anything else is wrapped with its
            // message kept.
            throw e
        } catch (e: Exception) {
            throw CryptoException(e.message, e)
        }

        private fun generate(strongBox: Boolean) = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, PROVIDER).run {
            val spec = KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
            // The version check repeats, so setIsStrongBoxBacked, an API 28 method, is never
            // called below that level.
            if (strongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) spec.setIsStrongBoxBacked(true)
            initialize(spec.build())
            generateKeyPair()
        }
    }
}
