/*
 * Toast content as nullable resource IDs plus sysname, with no pid, priority or callbacks.
 */
package norbevel.novi.app_hint

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LocalToast(
    @JvmField @StringRes val title: Int?,
    @JvmField @DrawableRes val imageId: Int?,
    @JvmField @StringRes val textButton: Int?,
    @JvmField val sysname: String?
)
