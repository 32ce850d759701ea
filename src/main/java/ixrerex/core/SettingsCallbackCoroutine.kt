/*
 * Passes a settings call response, which may be null, to the Controller from a suspending call.
 */
package ixrerex.core

import com.ixrerex.core.Controller

class SettingsCallbackCoroutine(
    private val controller: Controller,
    private val response: Any?
) {
    suspend fun run() {
        controller.onSettingsCallResult(response)
    }
}
