/*
 * Feeds each non-null output size from the host's camera session into a PreviewSizeCollector bound
 * to the given scope and host.
 */
package com.jallelor.sdk.ui

import com.jallelor.sdk.core.CameraSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal object CollectPreviewSizes {
    suspend fun collectPreviewSizes(
        host: SessionActivity,
        scope: CoroutineScope
    ) {
        // The !! throws NullPointerException when getController returns null for this host.
        val controller: CameraSession = SessionActivity.getController(host)!!
        controller.outputSize
            .filterNotNull()
            .collect(PreviewSizeCollector(scope, host))
    }
}
