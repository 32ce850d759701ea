/*
 * Wraps an error together with an optional UI message. Only the cause-taking constructor fills
 * that message, from a ServerException's reason, and setUiMessage later replaces it with text or a
 * resource id.
 */
package novi.norbevel.library.models

import novi.norbevel.library.ServerException

class HandledException : Exception {
    private var internalMessage: InternalMessage? = null

    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause?.message, cause) {
        when (cause) {
            is ServerException -> {
                // A null reason becomes an empty string, so the message exists but is blank.
                internalMessage = InternalMessage(cause.reason ?: "")
            }
        }
    }

    fun setUiMessage(message:String){
        internalMessage = InternalMessage(message)
    }
    fun setUiMessage(message:Int){
        internalMessage = InternalMessage(message)
    }
    /**
     * Returns null unless a ServerException cause or a setUiMessage call supplied a message.
     */
    fun getUiNessage() = internalMessage

}
