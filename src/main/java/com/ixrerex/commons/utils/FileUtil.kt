/*
 * Encrypts bytes into a file and reads them back with the session key; the cipher handles the IV
 * at the start of the file.
 */
package com.ixrerex.commons.utils

import com.ixrerex.core.models.AuthorizationModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

/** Writes and reads files encrypted with the session key. */
object FileUtil {
    @JvmStatic
    fun saveToFile(data: ByteArray, file: File, sessionKey: AuthorizationModel.SessionKey) {
        // Closing through use() finishes the cipher, so the last padded block is written after the
        // IV that encryptCipher put on the raw stream.
        FileOutputStream(file).let { CipherOutputStream(it, sessionKey.encryptCipher(it)) }.use { it.write(data) }
    }

    @JvmStatic
    fun readFile(path: String, sessionKey: AuthorizationModel.SessionKey): ByteArray =
        FileInputStream(path).let { CipherInputStream(it, sessionKey.decryptCipher(it)) }.use { it.readBytes() }
}
