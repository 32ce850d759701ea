/*
 * Alert content as nullable resource IDs plus sysname; not a HintInterface subtype, so it has no
 * pid, priority or callbacks.
 */
package norbevel.novi.app_hint

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LocalAlert(
    @JvmField @StringRes val title: Int?,
    @JvmField @DrawableRes val imageId: Int?,
    @JvmField @DrawableRes val imageScreen: Int?,
    @JvmField @StringRes val description: Int?,
    @JvmField @StringRes val textButton: Int?,
    @JvmField val sysname: String?
)
