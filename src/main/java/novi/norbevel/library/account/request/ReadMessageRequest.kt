/*
 * Describes a POST that marks one inbox message as read, identified by its id in a JSON body.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class ReadMessageRequest(
    private val messageID: Long
) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path: String = "useraccount/inbox/read"

    override var body: String?
        get() = JsonObject().apply {
            // The Long is written as a JSON number, not as a string.
            addProperty("messageID", messageID)
        }.toString()
        set(_) {}

}
