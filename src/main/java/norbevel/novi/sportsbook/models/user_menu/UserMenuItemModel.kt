/*
 * Holds one user menu entry with title and icon resource IDs, a badge flag, a data pair and a
 * callback; equality and hashing use only the badge flag and the data pair.
 */
package norbevel.novi.sportsbook.models.user_menu

import androidx.fragment.app.FragmentActivity

data class UserMenuItemModel(
    val title: Int?,
    val icon: Int?,
    val isBadgeIsVisible: Boolean? = false,
    val data: Pair<String, Boolean>,
    val action: (Triple<FragmentActivity, String, Boolean>) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (other is UserMenuItemModel) {
            return other.isBadgeIsVisible == isBadgeIsVisible && other.data == data
        }
        return false
    }

    override fun hashCode(): Int {
        return isBadgeIsVisible?.hashCode() ?: 0
    }
}
