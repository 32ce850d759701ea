package com.jallelor.sdk.ui

import android.util.Size
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Forwards each emitted camera preview size to the session's preview view.
 */
internal class PreviewSizeCollector(private val scope: CoroutineScope, private val controller: SessionActivity) : FlowCollector<Size> {
    override suspend fun emit(value: Size) {
        val previewSize = value

        // The log output itself is compiled out; only the tag and message are still built.
        scope.logTag()
        val message = "Camera previewSize received $previewSize"
        scope.logTag()

        // Switching to the main dispatcher is needed because the preview view is touched here, and
        // flow emissions can arrive on a background thread.
        withContext(Dispatchers.Main) {
            SessionActivity.getConfig(controller)!!.setPreviewSize(previewSize)
        }
    }
}
