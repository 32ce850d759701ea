/*
 * Describes a POST call that sends a BaseLoggingModel as its JSON body to a fixed base-logging
 * path.
 */
package com.velbetec.novilogger.requests

import com.google.gson.Gson
import com.velbetec.novilogger.io.models.BaseLoggingModel
import com.velbetec.novilogger.io.service.NoviRequest

internal class BaseRequest(private val baseLoggingModel: BaseLoggingModel) : NoviRequest() {

    /**
     * The setters on method, path and body discard the value, so these three always return their
     * fixed getters.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String
        get() = "api/NativeLogging/BaseLogging"
        set(value) {}

    override var body: String?
        get() {
            // Serialize the BaseLoggingModel to JSON using Gson
            return Gson().toJson(baseLoggingModel, BaseLoggingModel::class.java)
        }
        set(value) {}
}
