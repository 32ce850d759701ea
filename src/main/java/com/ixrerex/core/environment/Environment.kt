/*
 * Provides the SDK's storage folder and loads the native encryption library, both as static calls
 * for Java.
 */
package com.ixrerex.core.environment

import android.content.Context
import com.ixrerex.commons.log.Log
import java.io.File

object Environment {
    /** The SDK's own folder in the app's private storage; created when missing. */
    @JvmStatic
    fun getDataDirectory(context: Context): File =
        File(context.filesDir, "ixrerex").also { it.mkdirs() }

    /** Loads the native encryption library; false where it can't be loaded. */
    @JvmStatic
    fun loadAleLib(context: Context): Boolean = try {
        // Throwable is caught so that a missing native library, which raises an Error rather than
        // an Exception, also gives false.
        com.ixrerex.ale.swig.ALECore.loadLibrary(context)
        true
    } catch (e: Throwable) {
        Log.w("Environment", "ALE library not available", e)
        false
    }
}
