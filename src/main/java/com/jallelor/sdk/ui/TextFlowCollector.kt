/*
 * Writes each string from a flow into the session activity's title view on the main thread, but
 * only while its error info reports ready.
 */
package com.jallelor.sdk.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class TextFlowCollector(private val view: SessionActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Only update the title while the session's condition still holds
        if (SessionActivity.getErrorInfo(view)!!.isReady()) {
            withContext(Dispatchers.Main) {
                SessionActivity.getTitleView(view)!!.text = value
            }
        }
    }
}
