/*
 * Describes two buttons, each with a nullable string resource label, a nullable color resource and
 * a locator string, all defaulting to null.
 */
package norbevel.novi.sportsbook.models.terms_conditions

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class TermsButtonsModel(
    @JvmField @StringRes val firstButtonName: Int? = null,
    @JvmField @ColorRes val firstTextColor: Int? = null,
    @JvmField @StringRes val secondButtonName: Int? = null,
    @JvmField @ColorRes val secondTextColor: Int? = null,
    @JvmField val locatorFirstButton: String? = null,
    @JvmField val locatorSecondButton: String? = null
)
