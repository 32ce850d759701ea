/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, returning Base64 text.
 * The device-id overloads derive a key string from a built-in key and the device id, then call the
 * general overloads with hashing off, so the key and IV strings are used as raw bytes. With
 * hashing on, both are first run through SHA-256. The derived key string is cached in the instance
 * after the first call.
 */
package novi.norbevel.library.utils

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoManager {

    /**
     * Filled by the first generateKeyStr call with a non-empty result and then returned for every
     * later call, whatever deviceId those calls pass.
     */
    private var runtimeKeyInstance: String? = null
    private val key = "YOUR_32_CHAR_ENCRYPTION_KEY_HERE"
    private val ivSeparator = ":"

    /**
     * Each value gets its own IV (the 16 Base64 characters of 12 random bytes), stored before a
     * separator and the ciphertext. A value without the separator was stored with the device id
     * as its IV and is still read that way.
     */
    fun encrypt(value: String, deviceId: String) : String {
        val iv = Base64.encodeToString(ByteArray(12).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
        return iv + ivSeparator + encrypt(value, generateKeyStr(deviceId), iv, false)
    }

    fun decrypt(encryptedValue: String, deviceId: String) : String?{
        // substringAfter returns the whole input when there is no separator, so old values reach
        // the cipher intact; any failure, including bad Base64 or an unusable key, gives null.
        return try { decrypt(encryptedValue.substringAfter(ivSeparator), generateKeyStr(deviceId),
            encryptedValue.substringBefore(ivSeparator, deviceId), false)
        } catch (ex: Exception){ null }
    }

    fun encrypt(value: String, keyStr: String, iv: String?, hashed: Boolean = true) : String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val key = generateKey(keyStr, hashed)
        // At most 16 characters are used; unhashed, their bytes are the IV directly, so 16
        // single-byte characters give the 16-byte IV that CBC needs.
        val ivSpec = (iv?:"").take(16).toByteArray().let { inst ->
            if (hashed && !iv.isNullOrEmpty()) hashIv(iv) else IvParameterSpec(inst)
        }

        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)

        // Base64.DEFAULT inserts line breaks, which are removed so the result stays on one line.
        return Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.DEFAULT).replace("\n", "")
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(encryptedValue: String, keyStr: String, iv: String?, hashed: Boolean = true) : String?{
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val key = generateKey(keyStr, hashed)
        val ivSpec = (iv?:"").take(16).toByteArray().let { inst ->
            if (hashed && !iv.isNullOrEmpty()) hashIv(iv) else IvParameterSpec(inst)
        }
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)

        val encryptedBytes = Base64.decode(encryptedValue.replace("\n", ""), Base64.DEFAULT)
        // Only a failing doFinal, such as a wrong key or bad padding, becomes null here; errors
        // from init propagate to the caller.
        return try { String(cipher.doFinal(encryptedBytes))
        } catch (ex: Exception){ null }
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun hashIv(ivInst: String) : IvParameterSpec {
        val digest = MessageDigest.getInstance("SHA-256")
        val digested = digest.let {
            it.update(ivInst.toByteArray(), 0, ivInst.toByteArray().size)
            it.digest()
        }

        // A SHA-256 digest is 32 bytes; its first 16 form the IV, matching the AES block size.
        return IvParameterSpec(digested.take(16).toByteArray())
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun generateKey(password: String, hashed: Boolean = false) : SecretKeySpec {
        var bytes = password.toByteArray()
        if(hashed) {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(bytes, 0, bytes.size)
            bytes = digest.digest()
        }
        // Unhashed, the string's bytes become the key as they are, so their count must be a valid
        // AES key length of 16, 24 or 32.
        return SecretKeySpec(bytes, "AES")
    }

    private fun generateKeyStr(deviceId: String) : String {
        if(runtimeKeyInstance.isNullOrEmpty())
            // For a 32-character key, a 10-character id gives the key's first 22 characters
            // followed by the id; a 40-character id is cut to its first 32.
            runtimeKeyInstance = if(deviceId.length > key.length)
                deviceId.dropLast(deviceId.length - key.length)
            else
                key.dropLast(deviceId.length) + deviceId

        return runtimeKeyInstance!!
    }
}
