/*
 * Names the endpoint that closes the workflow, using the base address current when the address is
 * read.
 */
package com.ixrerex.core.api.calls

import com.ixrerex.core.models.ApiCallDataModel
import ixrerex.core.ApiCall2
import ixrerex.core.ApiCallSettings
import ixrerex.core.ApiConfig

/** Tells the server the workflow is complete; it answers with where it filed the result. */
class FinalizeCall(settings: ApiCallSettings, model: ApiCallDataModel) : ApiCall2(settings, model) {
    override val uri: String
        get() = ApiConfig.baseUri + "api/v1/finalize"
}
