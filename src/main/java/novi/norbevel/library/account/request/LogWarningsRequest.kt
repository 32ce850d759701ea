/*
 * Describes a POST call that sends a warning report built from a LogWarningsModel.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.LogWarningsModel

class LogWarningsRequest(private val logWarningsModel: LogWarningsModel) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    /**
     * Unlike the other account paths here, this one begins with a slash.
     */
    override var path: String = "/log/reports"

    /**
     * If a model field is null, Gson writes it as a JSON null instead of leaving the key out.
     */
    override var body: String?
        get() = JsonObject().apply {
            addProperty("context", logWarningsModel.context)
            addProperty("message", logWarningsModel.message)
            addProperty("exception", logWarningsModel.exception)
        }.toString()
        set(_) {}

}
