/*
 * Bundles what a bottom message shows and does: an optional icon, titles, message and checkbox, a
 * span range, up to two labelled buttons whose actions receive the BottomMessageFragment, a
 * single-button style, a collapse callback and extra spanned text with its own action.
 */
package norbevel.novi.sportsbook.models

import android.text.SpannableString

import norbevel.novi.sportsbook.fragments.BottomMessageFragment
import norbevel.novi.sportsbook.fragments.SingleButtonType

class BottomMessageModel(
    @JvmField val hasIcon: Boolean? = false,
    @JvmField val message: String? = null,
    @JvmField val title: String? = null,
    @JvmField val titleBold: String? = null,
    @JvmField val hasCheckbox: Boolean? = false,
    @JvmField val hasSpanned: Pair<Int, Pair<Int, Int>>? = null,
    @JvmField val firstBtnPair: Pair<String?, ((BottomMessageFragment) -> Unit?)>? = null,
    @JvmField val secondBtnPair: Pair<String?, ((BottomMessageFragment) -> Unit?)>? = null,
    @JvmField val singleButtonType: SingleButtonType? = SingleButtonType.NORMAL,
    @JvmField val collapsedAction: ((Unit) -> Unit)?,
    @JvmField val extraInfo: Triple<SpannableString, String, (Unit) -> Unit>? = null
)
