/*
 * Calls the extraction client's extract over and over while the given coroutine scope stays
 * active.
 */
package ixrerex.core

import com.ixrerex.core.extraction.ExtractionClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class ExtractionLoop(private val client: ExtractionClient) {

    suspend fun run(scope: CoroutineScope) {
        // Cancellation is checked only before each call, so a call already under way finishes
        // first.
        while (scope.isActive) {
            client.extract()
        }
    }

}
