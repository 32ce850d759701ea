package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * request to set a betting time out
 * @param option the time out option
 * @param password the password to authenticate the user
 */
class BettingTimeOutRequest(private val option: String, private val password: String) :
    NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}


    override var path = "useraccount/betting-timeout"


    override var body: String?
        get() {
            // The body carries the password in plain JSON next to the chosen option.
            val root = JsonObject().apply {
                addProperty("option", option)
                addProperty("password", password)

            }
            // The body is built fresh on each read; writes to body are discarded.
            return root.toString()
        }
        set(_) {}
}
