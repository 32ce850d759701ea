/*
 * Wraps a PerformanceLoggingModel as a POST request to the performance-logging path; method, path
 * and body all come from fixed getters whose setters ignore assignments.
 */
package com.velbetec.novilogger.requests

import com.google.gson.Gson
import com.velbetec.novilogger.io.models.PerformanceLoggingModel
import com.velbetec.novilogger.io.service.NoviRequest

internal class PerfomanceRequest(private val performanceLoggingModel: PerformanceLoggingModel) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String
        get() = "api/NativeLogging/PerformanceLogging"
        set(value) {}

    /**
     * A fresh Gson instance encodes the model each time body is read.
     */
    override var body: String?
        get() {
            // Serialize the PerformanceLoggingModel to JSON using Gson
            return Gson().toJson(performanceLoggingModel, PerformanceLoggingModel::class.java)
        }
        set(value) {}
}
