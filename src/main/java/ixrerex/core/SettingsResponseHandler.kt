/*
 * Applies a settings response to the Controller. It stores the parsed SettingsModel, runs the
 * configuration setups from the optional configurations object, then runs the document, consent,
 * credential and initiate setups from the root object, and finally signals onSettingsProcessed.
 * Any exception along the way is logged and reported as a PROCESS_CANT_BE_COMPLETED error.
 */
package ixrerex.core

import com.ixrerex.commons.log.Log
import com.ixrerex.core.Controller
import com.ixrerex.core.enums.ErrorCase
import com.ixrerex.core.error.Error
import com.ixrerex.core.models.SettingsModel
import org.json.JSONObject

class SettingsResponseHandler(
    private val controller: Controller,
    private val json: Any?
) {
    suspend fun handle() {
        try {
            // A response that is not a JSONObject returns silently, so neither onSettingsProcessed
            // nor onError is called.
            val jsonObject = json as? JSONObject ?: return
            val model = SettingsModel.fromJson(jsonObject)
            controller.dataManager.put(SettingsModel::class.java, model)

            // Without a configurations object these setups are skipped, but the root-level setups
            // below still run.
            jsonObject.optJSONObject("configurations")?.let { config ->
                controller.setupDataDog(config, model.serverTimestamp)
                controller.setupTimeouts(config)
                controller.setupLivenessSettings(config)
                controller.setupDocfinderSettings(config)
                controller.setupCDNFeatures(config)
                controller.setupUploadSettings(config)
                controller.setupSupplementalImages(config)
            }

            controller.setupDocuments(jsonObject)
            controller.setupCountryDocuments(jsonObject)
            controller.setupConsent(jsonObject)
            controller.setupJallelor(jsonObject)
            controller.setupCredentials(jsonObject)
            controller.setupInitiateModel(jsonObject)
            controller.onSettingsProcessed()
        } catch (e: Exception) {
            Log.printStackTrace(e)
            controller.onError(Error(ErrorCase.PROCESS_CANT_BE_COMPLETED, 1, 0))
        }
    }
}
