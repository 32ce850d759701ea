/*
 * Models a coupon category that can hold child category ids and leaf coupon ids, along with an
 * expand flag, and compares content only on identity, label, selection state and parent.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

class CouponCategory
(
    val tag: Int,

    val label: String,

    val parent: Int = 0,

    val children: Set<Int> = emptySet(),

    val leafs: Set<Int> = emptySet(),

    var couponType: CouponType = CouponType.EMPTY,

    val depth: Weight,

    var isExpanded: Boolean = false
) : LocalModel(tag, type = Type.CATEGORY_COUPON) {

    override fun compareContent(other: Any?): Boolean {
        return when (other) {
            is CouponCategory -> {
                // Children, leafs, depth and isExpanded are left out, so expanding or collapsing a
                // category does not change its content comparison.
                tag == other.tag && TextUtils.equals(label, other.label) && couponType == other.couponType
                        && parent == other.parent
            }
            else -> false
        }
    }
}
