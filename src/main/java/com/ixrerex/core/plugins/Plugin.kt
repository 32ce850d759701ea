/*
 * Base of every plugin: a version string and an unload hook that does nothing by default.
 */
package com.ixrerex.core.plugins

/** An optional module of the SDK, found by the [PluginRegistryInterface]. */
interface Plugin {
    val version: String

    /** Releases what the plugin holds; the registry calls it when its cache is cleared. */
    fun unload() {}
}
