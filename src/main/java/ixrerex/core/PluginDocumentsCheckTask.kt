/*
 * Checks that a plugin's registered models can be loaded. It matches each model name to a document
 * label case-insensitively, loads the matches concurrently on the IO dispatcher, and succeeds only
 * if every load does.
 */
package ixrerex.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PluginDocumentsCheckTask(
    private val plugin: AvailablePlugin,
    private val documents: List<ModelFactory>,
    private val preloader: CdnModelLoader
) {
    suspend fun CoroutineScope.check(): Boolean {
        val models = ModelFileRegistry.modelFilesByMode[plugin] ?: emptyArray()
        // A plugin with no registered models passes at once.
        if (models.isEmpty()) {
            return true
        }

        val deferredResults = mutableListOf<Deferred<Boolean>>()
        for (model in models) {
            // Models without a matching document are skipped rather than failed; if none match,
            // all() over the empty list returns true.
            documents.find { it.label.lowercase() == model.lowercase() }?.let { document ->
                deferredResults += async(Dispatchers.IO) {
                    CdnLoadTask(preloader, document).load()
                }
            }
        }

        val results = deferredResults.awaitAll()
        return results.all { it }
    }
}
