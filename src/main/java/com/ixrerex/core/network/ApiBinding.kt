/*
 * Extends ApiCallListener with a method that returns an array of classes, and re-declares its
 * error and result callbacks as abstract.
 */
package com.ixrerex.core.network

import com.ixrerex.core.models.ApiCallDataModel
import ixrerex.core.ApiCallListener

interface ApiBinding : ApiCallListener {

    fun getBindingClasses(): Array<Class<*>>

    override fun onError(model: ApiCallDataModel, throwable: Throwable?)
    override fun onResult(model: ApiCallDataModel, result: Any?)

}
