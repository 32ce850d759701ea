/*
 * Builds an AleClient when the native library loads: it derives a storage directory from the
 * backend base URL and the app data directory, creates it if needed, and puts the key id, public
 * key and directory into ALESettings. It returns null if the library fails to load or the
 * directory can't be created.
 */
package ixrerex.core

import com.ixrerex.ale.swig.ALESettings
import com.ixrerex.commons.log.Log
import com.ixrerex.core.api.BackendManager
import com.ixrerex.core.environment.Environment
import java.io.File
import java.util.regex.Pattern

class AleSettingsFactory(
    private val manager: BackendManager
) : () -> AleClient? {
    override fun invoke(): AleClient? {
        if (Environment.loadAleLib(manager.context)) {
            val url = manager.serverConfig.baseUrl
            val constant = Constants.value

            // Environment part of the backend host, used as a sub-directory
            val subdomain: String? = try {
                val matcher = Pattern.compile("^https://(?:(?:(?:(?:nv|authentication)-sdk|acquisition)\\.(.+?)?(?:\\.int)?(?:\\.)?(?:jumio|netverify)\\.com)|(?:[a-z-]*\\.(.+?)?\\.link))/.*$")
                    .matcher(url)
                if (matcher.matches()) {
                    val first = matcher.group(1)
                    first?.takeIf { it.isNotEmpty() } ?: matcher.group(2)
                } else null
            } catch (e: Exception) {
                // A regex failure only drops the sub-directory, so the shared ale/ directory is
                // used instead.
                Log.printStackTrace(e)
                null
            }

            var directory = "${Environment.getDataDirectory(manager.context).absolutePath}/ale/"
            if (subdomain != null) directory += "$subdomain/"

            val dir = File(directory)
            // exists() is checked first because mkdirs() returns false for a directory that is
            // already there.
            if (dir.exists() || dir.mkdirs()) {
                val settings = ALESettings().apply {
                    keyID = manager.serverConfig.keyId
                    publicKey = manager.serverConfig.publicKey
                    this.directory = directory
                }
                return AleClient(settings)
            }
        }
        return null
    }
}
