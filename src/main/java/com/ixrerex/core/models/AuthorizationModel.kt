/*
 * Session authorization state, persisted through PersistWith: the token plus a SessionKey
 * generated once for each AuthorizationModel instance. Callers use encryptCipher to write files
 * and decryptCipher to read them back. clear discards the key, so neither cipher can be built
 * afterwards.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import java.io.Serializable
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * The SDK token of the session and the key that encrypts every image the session stores on disk.
 */
@PersistWith("AuthorizationModel")
class AuthorizationModel(var token: String = "") : StaticModel, Serializable {

    /**
     * Generated at construction, so every new model starts with a fresh AES key and IV.
     */
    val sessionKey = SessionKey().also { it.generate() }

    /** An AES key with its IV; files written with it can only be read while the key lives. */
    inner class SessionKey : Serializable {
        /**
         * The key is not serialized, so after deserialization cipher throws until generate runs
         * again; the IV is serialized.
         */
        @Transient
        private var key: SecretKey? = null
        private var iv: ByteArray = ByteArray(16)

        @Synchronized
        fun generate() {
            key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        }

        @Synchronized
        fun clear() {
            key = null
        }

        val encryptCipher: Cipher
            get() = cipher(Cipher.ENCRYPT_MODE)

        val decryptCipher: Cipher
            get() = cipher(Cipher.DECRYPT_MODE)

        /**
         * Each call builds a new Cipher from the same key and IV, so output of encryptCipher
         * decrypts with decryptCipher until generate or clear runs.
         */
        private fun cipher(mode: Int): Cipher {
            val secretKey = key ?: throw IllegalStateException("Session key was cleared")
            val ivSpec = IvParameterSpec(iv)
            return Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, secretKey, ivSpec) }
        }
    }
}
