package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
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

    val sessionKey = SessionKey().also { it.generate() }

    /** An AES key; each file written with it starts with its own IV and can only be read while the key lives. */
    inner class SessionKey : Serializable {
        @Transient
        private var key: SecretKey? = null

        @Synchronized
        fun generate() {
            key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        }

        @Synchronized
        fun clear() {
            key = null
        }

        /** A cipher with a fresh IV, which is written to [output] ahead of the ciphertext. */
        fun encryptCipher(output: OutputStream): Cipher =
            cipher(Cipher.ENCRYPT_MODE, ByteArray(16).also { SecureRandom().nextBytes(it) }).also { output.write(it.iv) }

        /** A cipher for a file written with [encryptCipher], whose IV it reads from the start of [input]. */
        fun decryptCipher(input: InputStream): Cipher =
            cipher(Cipher.DECRYPT_MODE, ByteArray(16).also { DataInputStream(input).readFully(it) })

        private fun cipher(mode: Int, iv: ByteArray): Cipher {
            val secretKey = key ?: throw IllegalStateException("Session key was cleared")
            val ivSpec = IvParameterSpec(iv)
            return Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, secretKey, ivSpec) }
        }
    }
}
