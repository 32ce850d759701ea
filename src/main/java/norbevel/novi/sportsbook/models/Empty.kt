/*
 * Models the empty-state row, using tag -1 and an optional message compared with ==.
 */
package norbevel.novi.sportsbook.models

class Empty
(
    var message: UiMessage? = null
) : LocalModel(tag = -1, type = Type.EMPTY) {

    override fun compareContent(other: Any?) : Boolean {
        return when (other) {
            is Empty -> {
                message == other.message
            }
            else -> false
        }
    }
}
