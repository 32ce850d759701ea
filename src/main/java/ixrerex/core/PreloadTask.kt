/*
 * Loads the biometric configuration on the IO dispatcher, checks each available plugin's documents
 * in turn, then signals the preloader callback.
 */
package ixrerex.core

import com.ixrerex.sdk.preload.IxrerexPreloader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class PreloadTask {

    suspend fun run() {
        // With no model loader the run ends without calling the callback.
        val cdnModelLoader = IxrerexPreloader.cdnModelLoader ?: return
        val biometricConfiguration = withContext(Dispatchers.IO) { with(CdnPreloadConfigLoader(cdnModelLoader)) { load() } }
        if (biometricConfiguration == null) {
            IxrerexPreloader.callback?.get()?.preloadFinished()
            return
        }

        val availablePlugins = IxrerexPreloader.pluginRegistry?.getAvailablePlugins() ?: emptyList()
        for (availablePlugin in availablePlugins) {
            // The loader is read again for each plugin; if it has become null, the run stops
            // without calling the callback.
            val cdnModelLoader = IxrerexPreloader.cdnModelLoader ?: return
            // coroutineScope waits for this plugin's check to finish before the next one starts.
            coroutineScope { with(PluginDocumentsCheckTask(availablePlugin, biometricConfiguration, cdnModelLoader)) { check() } }
        }
        IxrerexPreloader.callback?.get()?.preloadFinished()
    }

}
