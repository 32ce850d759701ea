/*
 * Carries a knockout result's title and a subtitle given either as text or as a string resource.
 */
package norbevel.novi.sportsbook.models.special_competition.stage

import androidx.annotation.StringRes

data class KnockoutUnreleasedResultBinderModel(
    val resultTitle : Int,
    val resultSubtitle : String?,
    @StringRes val resultSubtitleLocalized : Int?
)
