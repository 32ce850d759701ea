/*
 * Immutable settings for a top pop-up; every field is nullable, and by default it shows for 5000
 * ms, has a dismissal timer, and has no arrow or divider.
 */
package norbevel.novi.sportsbook.models

import android.text.SpannableStringBuilder

class TopPopUpModel(
    @JvmField val infoTitle: String? = null,
    @JvmField val infoText: String? = null,
    @JvmField val infoImage: Int? = null,
    @JvmField val infoTextSpannable: SpannableStringBuilder? = null,
    @JvmField val hasArrowImage: Boolean? = false,
    @JvmField val hasDividerView: Boolean? = false,
    @JvmField val displayTimeInMillis: Long? = 5000L,
    @JvmField val clickHandler: (() -> Unit)? = null,
    @JvmField val hasDismissalTimer: Boolean? = true,
    @JvmField val popUpId: Int? = null
)
