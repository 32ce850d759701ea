// A stand-in for the ID-scan vendor's servers as the SDK reaches them: each call is built with
// the SDK's own call classes and answered in-process by IxrerexServer (no network). Answers come
// to the controller on the main thread, as the SDK's network layer delivers them.
package com.ixrerex.core.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixrerex.core.Controller
import com.ixrerex.core.api.calls.DigitalIdentityOutcomeCall
import com.ixrerex.core.api.calls.DigitalIdentityWebViewCall
import com.ixrerex.core.api.calls.FinalizeCall
import com.ixrerex.core.api.calls.SettingsCall
import com.ixrerex.core.api.calls.UploadCall
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.network.ApiCall
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import ixrerex.core.ApiCallSettings
import ixrerex.core.BackendConfig
import org.json.JSONArray
import java.io.ByteArrayOutputStream

class BackendManager(private val controller: Controller) {

    val context: Context
        get() = controller.context

    val serverConfig: BackendConfig
        get() = controller.serverConfig

    private val handler = Handler(Looper.getMainLooper())
    private val settings: ApiCallSettings
        get() = ApiCallSettings(serverConfig, controller.authorizationModel)

    /** The stand-in pins no keys. */
    fun determineKeyPinning(): Boolean = false

    fun settings() = execute(SettingsCall(settings, model(SettingsCall::class.java)))

    fun upload(credentialId: String, part: IxrerexCredentialPart, metadata: JSONArray, parts: List<Pair<Array<String>, ByteArray>>) =
        execute(
            UploadCall(
                settings,
                model(UploadCall::class.java, "credentialId" to credentialId, "credentialPart" to part.name, "metadata" to metadata.toString()),
                parts
            )
        )

    /** Files the workflow (not named finalize: that would be the JVM's finalizer, run when the manager is collected). */
    fun finalizeWorkflow() = execute(FinalizeCall(settings, model(FinalizeCall::class.java)))

    fun digitalIdentityWebView(token: String, diSubtype: String, locale: String, darkMode: Boolean) =
        execute(
            DigitalIdentityWebViewCall(
                settings,
                model(DigitalIdentityWebViewCall::class.java, "DATA_JWT" to token, "DATA_DI_SUBTYPE" to diSubtype, "DATA_LOCALE" to locale, "DATA_DARK_MODE" to darkMode)
            )
        )

    fun digitalIdentityOutcome(token: String) =
        execute(DigitalIdentityOutcomeCall(settings, model(DigitalIdentityOutcomeCall::class.java, "DATA_JWT" to token)))

    /** Drops the answers of the calls still running. */
    fun cancelCall(cancel: Boolean) {
        if (cancel) handler.removeCallbacksAndMessages(null)
    }

    private fun model(call: Class<*>, vararg values: Pair<String, Any?>) = ApiCallDataModel(call, hashMapOf(*values))

    private fun execute(call: ApiCall) {
        val answer = try {
            call.prepareRequest()
            val body = ByteArrayOutputStream().also { call.fillRequest(it) }.toByteArray()
            Result.success(call.parseResponse(IxrerexServer.answer(call, controller.authorizationModel.token, body)))
        } catch (e: Exception) {
            Result.failure(e)
        }
        handler.post {
            answer.onSuccess { controller.onResult(call.apiCallDataModel, it) }
                .onFailure { controller.onError(call.apiCallDataModel, it) }
        }
    }
}
