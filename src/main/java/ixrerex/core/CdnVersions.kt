/*
 * Returns a fixed version string that CdnModelLoader puts into the preload path.
 */
package ixrerex.core

/** The SDK version the CDN's preload configuration is kept for. */
object CdnVersions {
    fun version(): String = "4.11.0"
}
