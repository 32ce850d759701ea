/*
 * Names the endpoint that returns the workflow settings, under the configured base address.
 */
package com.ixrerex.core.api.calls

import com.ixrerex.core.models.ApiCallDataModel
import ixrerex.core.ApiCall2
import ixrerex.core.ApiCallSettings
import ixrerex.core.ApiConfig

/** Loads the settings of the workflow the session's token belongs to. */
class SettingsCall(settings: ApiCallSettings, model: ApiCallDataModel) : ApiCall2(settings, model) {
    /**
     * Recomputed on each read.
     */
    override val uri: String
        get() = ApiConfig.baseUri + "api/v1/settings"
}
