// A stand-in for the Zendesk Chat SDK's chat log entries (zendesk.chat, not served by Maven Central).
package zendesk.chat

open class ChatLog(val type: Type, val chatParticipant: ChatParticipant?, val displayName: String?) {

    /**
     * This stub has fewer log types than the SDK's ChatLog.Type.
     */
    enum class Type { MESSAGE, MEMBER_JOIN, MEMBER_LEAVE }

    class Message(chatParticipant: ChatParticipant?, displayName: String?, val message: String?) :
        ChatLog(Type.MESSAGE, chatParticipant, displayName)
}

enum class ChatParticipant { AGENT, VISITOR }
