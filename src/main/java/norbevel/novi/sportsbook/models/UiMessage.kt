/*
 * Stores a message as plain text or as a string resource id, and resolves it to text with a
 * Context.
 */
package norbevel.novi.sportsbook.models

import android.content.Context

/*
    Message given either as plain text or as a string resource id
 */
class UiMessage : LocalModel {

    private val strMessage: String
    private val intMessage: Int

    constructor(message: String) : super(-1, Type.UIMESSAGE) {
        this.strMessage = message
        this.intMessage = -1
    }

    constructor(message: Int) : super(-1, Type.UIMESSAGE) {
        this.strMessage = ""
        this.intMessage = message
    }

    /**
     * A positive id is resolved; otherwise the text is used, so an Int message of 0 or less yields
     * an empty string.
     */
    fun getMessage(context: Context): String {
        return if (intMessage > 0) context.getString(intMessage) else strMessage
    }

    override fun compareContent(other: Any?): Boolean = true
}
