/*
 * Each callback receives the call's data model plus either a nullable result or a nullable
 * throwable.
 */
package ixrerex.core

import com.ixrerex.core.models.ApiCallDataModel

/** Receives the answers of calls to the SDK's servers. */
interface ApiCallListener {
    fun onResult(model: ApiCallDataModel, result: Any?)
    fun onError(model: ApiCallDataModel, throwable: Throwable?)
}
