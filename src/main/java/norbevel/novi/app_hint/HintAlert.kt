/*
 * Alert-style hint with nullable string and image resource IDs, overriding the base class's pid,
 * priority and sysname.
 */
package norbevel.novi.app_hint

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Generated equals and hashCode use constructor values only, so alerts differing only in their
 * action callbacks compare equal.
 */
data class HintAlert(
    @JvmField @StringRes val title: Int?,
    @JvmField @DrawableRes val imageId: Int?,
    @JvmField @DrawableRes val imageScreen: Int?,
    @JvmField @StringRes val textDescription: Int?,
    @JvmField @StringRes val textButton: Int?,
    override val sysname: String?,
    override val pid: Int,
    override val priority: Int,
) : HintInterface()
