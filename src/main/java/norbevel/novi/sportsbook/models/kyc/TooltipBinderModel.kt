/*
 * Bundles one string resource with the text and background color resources for a tooltip.
 */
package norbevel.novi.sportsbook.models.kyc

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class TooltipBinderModel(
    @StringRes val text: Int,
    @ColorRes val textColor: Int,
    @ColorRes val backgroundColor: Int
)
