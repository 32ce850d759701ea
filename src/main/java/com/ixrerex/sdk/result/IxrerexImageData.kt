package com.ixrerex.sdk.result

import android.content.Context
import android.graphics.Bitmap

import com.ixrerex.commons.utils.FileUtil
import com.ixrerex.commons.utils.readBitmap
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.models.AuthorizationModel
import com.ixrerex.sdk.enums.IxrerexCredentialPart

import java.io.File
import java.io.Serializable
import java.util.HashMap
import java.util.Locale

/** Holds all image data of a Ixrerex result. */
class IxrerexImageData(authorizationModel: AuthorizationModel) : Serializable {

    /**
     * A key is generated per instance; stored files are only readable with it while this object
     * lives.
     */
    private val sessionKey = authorizationModel.SessionKey().also {
        it.generate()
    }
    private val partPaths: HashMap<IxrerexCredentialPart, String> = HashMap()

    internal fun addImage(context: Context, data: ByteArray, credentialPart: IxrerexCredentialPart) {
        // The timestamp prefix keeps a retake from overwriting the file of an earlier capture,
        // e.g. "1700000000000_front.bin".
        val timestamp = System.currentTimeMillis()
        val directory = Environment.getDataDirectory(context)
        val filename = String.format(
            locale = Locale.ENGLISH,
            format = "%d_%s.bin",
            timestamp,
            credentialPart.name.lowercase(locale = Locale.ENGLISH)
        )
        val file = File(directory, filename)
        FileUtil.saveToFile(data, file, sessionKey)
        // A repeated part replaces the stored path, and the older file stays on disk.
        partPaths[credentialPart] = file.absolutePath
    }

    /**
     * Clears the session key and deletes all stored image files.
     */
    fun clear() {
        // Clearing the key first leaves every stored file unreadable, even one whose deletion
        // fails.
        sessionKey.clear()
        partPaths.values.forEach { path ->
            File(path).takeIf { file -> file.isFile }?.delete()
        }
        partPaths.clear()
    }

    /**
     * Returns a [Bitmap] of the given [IxrerexCredentialPart].
     *
     * @param credentialPart the [IxrerexCredentialPart] to look up
     * @return [Bitmap] of the respective [IxrerexCredentialPart], or null if it is unavailable or cannot be read
     */
    fun getBitmap(credentialPart: IxrerexCredentialPart): Bitmap? {
        return try {
            // An unknown part yields null before any file is read; read failures also yield null
            // instead of throwing.
            partPaths[credentialPart]?.run { readBitmap(this, sessionKey) }
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Returns a byte array of the given [IxrerexCredentialPart].
     *
     * @param credentialPart the [IxrerexCredentialPart] to look up
     * @return Byte array of the [IxrerexCredentialPart], or null if it is unavailable or cannot be read
     */
    fun getByteArray(credentialPart: IxrerexCredentialPart): ByteArray? {
        return try {
            partPaths[credentialPart]?.run { FileUtil.readFile(this, sessionKey) }
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Returns true if the given [IxrerexCredentialPart] is available.
     */
    fun hasPart(credentialPart: IxrerexCredentialPart): Boolean {
        // This only checks that a path was recorded, so it stays true even after the file is gone.
        return partPaths.containsKey(credentialPart)
    }
}
