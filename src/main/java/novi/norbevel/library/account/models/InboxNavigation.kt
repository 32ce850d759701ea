/*
 * Lists the inbox navigation kinds and turns integer codes into them.
 */
package novi.norbevel.library.account.models

enum class InboxNavigation(type: Int) {
    Unknown(0),
    Internal(1),
    WebView(2),
    External(3);

    companion object {
        fun getTypeFor(value: Int): InboxNavigation {
            // Any code outside 0 to 3, such as 7 or -1, falls back to Unknown, the same as 0.
            return when (value) {
                0 -> Unknown
                1 -> Internal
                2 -> WebView
                3 -> External
                else -> Unknown
            }
        }
    }
}
