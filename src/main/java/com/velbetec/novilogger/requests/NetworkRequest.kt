/*
 * Describes a POST request to the network-logging endpoint whose body is the wrapped
 * NetworkLoggingModel encoded by Gson.
 */
package com.velbetec.novilogger.requests

import com.google.gson.Gson
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.io.service.NoviRequest

internal class NetworkRequest(private val networkLoggingModel: NetworkLoggingModel) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String
        get() = "api/nativeLogging/networkLogging"
        set(value) {}

    /**
     * Serialization runs on every read, so the JSON reflects the model's state at that moment;
     * assigning body does nothing.
     */
    override var body: String?
        get() {
            // Serialize the NetworkLoggingModel to JSON using Gson
            return Gson().toJson(networkLoggingModel, NetworkLoggingModel::class.java)
        }
        set(value) {}
}
