/*
 * Holds either literal text or an Android string resource id, and turns it into text on demand
 * through a Context.
 */
package novi.norbevel.library.models

import android.content.Context

class InternalMessage private constructor(
    private val strMessage: String,
    private val intMessage: Int
) {

    constructor(message: String) : this(message, -1)
    constructor(message:Int) : this("", message)


    fun getMessage(context: Context?): String {
        // Only positive ids are treated as resources. The String constructor stores -1, so it
        // falls through to the text. A null context yields an empty string.
        return if (intMessage > 0) {
            context?.getString(intMessage) ?: ""
        } else {
            strMessage
        }
    }
}
