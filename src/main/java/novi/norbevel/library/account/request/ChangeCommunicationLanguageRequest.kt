package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * api to update the communication language preference
 * @param success the success flag sent with the request
 * @param message the message sent with the request
 * @param language the newly selected language
 */
class ChangeCommunicationLanguageRequest(private val success: Boolean, private val message: String, private val language: String) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path = "useraccount/changelanguage"

    /**
     * The success flag and message from the constructor go into the body next to the language.
     */
    override var body: String?
        get() {
            // A new JSON object is built on each read, so setting body has no effect.
            val root = JsonObject().apply {
                addProperty("success",success)
                addProperty("message",message)
                addProperty("language",language)
            }
            return root.toString()
        }
        set(_) {}
}
