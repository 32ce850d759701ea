/*
 * Models a single header row showing a bet caption; every instance passes the same fixed tag, so
 * only the caption tells headers apart.
 */
package norbevel.novi.sportsbook.models

class CouponHeader
(
    val betCaption: String
) : LocalModel(tag = 1548928627, type = Type.HEADER) {

    override fun compareContent(other: Any?) : Boolean {
        return when (other) {
            is CouponHeader -> {
                betCaption == other.betCaption
            }
            else -> false
        }
    }
}
