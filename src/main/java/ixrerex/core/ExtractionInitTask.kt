/*
 * Runs the ExtractionClient's initialisation from a suspending call.
 */
package ixrerex.core

import com.ixrerex.core.extraction.ExtractionClient

class ExtractionInitTask(
    private val client: ExtractionClient
) {
    suspend fun run() {
        client.init()
    }
}
