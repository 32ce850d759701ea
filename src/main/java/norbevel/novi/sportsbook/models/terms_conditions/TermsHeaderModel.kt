/*
 * Header data: a nullable title string resource, a plain subtitle string and a nullable drawable
 * resource, all null by default.
 */
package norbevel.novi.sportsbook.models.terms_conditions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TermsHeaderModel(
    @JvmField @StringRes val titleText: Int? = null,
    @JvmField val subTitleText: String? = null,
    @JvmField @DrawableRes val titleImage: Int? = null
)
