/*
 * Built like the core request but with a different default host; assignments to method, query
 * parameters or headers are ignored, so reads always give GET and empty maps.
 */
package novi.norbevel.library.chatbot

import novi.norbevel.library.NoviRequest

class ChatBotRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(_) {}
    override val baseUrl: String
        get() = System.getProperty("chatbot.url") ?: " https://bot-v5.helvia.io/"
    override var queryParameter: Map<String, String>?
        get() = mutableMapOf()
        set(_) {}
    override var header: Map<String, String>?
        get() = mutableMapOf()
        set(_) {}
}
