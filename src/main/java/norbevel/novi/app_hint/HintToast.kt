/*
 * Toast-style hint with nullable title, image and button resource IDs; unlike HintAlert it has no
 * screen image or description.
 */
package norbevel.novi.app_hint

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HintToast(
    @JvmField @StringRes val title: Int?,
    @JvmField @DrawableRes val imageId: Int?,
    @JvmField @StringRes val textButton: Int?,
    override val sysname: String?,
    override val pid: Int,
    override val priority: Int,
) : HintInterface()
