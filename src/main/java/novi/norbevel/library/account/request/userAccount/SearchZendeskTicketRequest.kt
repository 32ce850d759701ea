/*
 * Posts page and pageSize as a JSON body to useraccount/complaint-tickets.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class SearchZendeskTicketRequest(private val page: Int?, private val pageSize: Int?): NoviRequest() {
    /**
     * Unlike the stored paths in the other requests, this path is a getter with an empty setter,
     * so assigning it has no effect.
     */
    override var path: String
        get() = "useraccount/complaint-tickets"
        set(value) {}
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("page", page)
            json.addProperty("pageSize", pageSize)
            return json.toString()
        }
        set(value) {}
}
