/*
 * Describes one row of the user account list, where the title and value can each be given as text
 * or as a string resource id, plus shape, colours and padding.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.StringRes
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * This is not a data class, so instances compare by identity; shape and backgroundColor have no
 * defaults, though backgroundColor accepts null.
 */
class UserAccountListModel(
    @JvmField val title: String? = null,
    @StringRes @JvmField val titleRes: Int? = null,
    @JvmField val value: String? = null,
    @StringRes @JvmField val valueRes: Int? = null,
    @JvmField val shape: RoundedCornerShape,
    @JvmField val backgroundColor: Int?,
    @JvmField val paddingBottom: Int = 0,
    @JvmField val textFieldBackground: Int? = null
)
