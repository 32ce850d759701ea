/*
 * Describes a GET request whose base URL comes from the chatbot.url system property, else a fixed
 * default host; its setters discard writes and the getters return new empty maps.
 */
package novi.norbevel.library.chatbot

import novi.norbevel.library.NoviRequest

class ChatBotCoreRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(_) {}
    override val baseUrl: String
        get() = System.getProperty("chatbot.url") ?: "https://core-v5.helvia.io/"
    override var queryParameter: Map<String, String>?
        get() = mutableMapOf()
        set(_) {}
    override var header: Map<String, String>?
        get() = mutableMapOf()
        set(_) {}
}
