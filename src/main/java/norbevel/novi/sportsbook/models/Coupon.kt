/*
 * Models a coupon list entry with an id, label, parent id, selection state and depth, and defines
 * which of these fields count when comparing its content with another item.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

class Coupon
(
    val tag: Int,

    val label: String,

    val parent: Int,

    var couponType: CouponType = CouponType.EMPTY,

    val depth: Weight
) : LocalModel(tag, type = Type.COUPON) {

    override fun compareContent(other: Any?): Boolean {
        return when (other) {
            is Coupon -> {
                // Parent and depth are not compared, so two coupons that differ only in those
                // fields count as having the same content.
                tag == other.tag && TextUtils.equals(label, other.label) && couponType == other.couponType
            }
            else -> false
        }
    }
}
