/*
 * Base model for a casino game item. Subclasses override the open properties, and the shared
 * methods derive the image URL, the visibility of the exclusive tags and the demo bottom sheet
 * data from them.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.text.SpannableString
import novi.norbevel.library.sportsbook.SportsUtils

abstract class CasinoGameModel {
    open val sysname: String? = null
    open val providerCaption: String? = null
    open val spannableCaption: SpannableString? = null
    open val caption: String? = null
    open val isInFavourites: Boolean = false
    /**
     * The first value drives the exclusive container and the second drives the exclusive text tag.
     * A null pair or a null part counts as hidden.
     */
    open val isExclusiveData: Pair<Boolean?, Boolean?>? = null
    open val imageUrl: String? = null
    open val isDemoEnabled: Boolean? = null
    open val ga4DataModel: CasinoGameGA4EventModel? = null
    open val optiXLogEventModel: OptiXLogEventModel? = null

    fun formatImageUrl(): String {
        return SportsUtils.getImageUrl(imageUrl.orEmpty())
    }

    fun exclusiveContainerVisibility(): Boolean = isExclusiveData?.first ?: false

    fun exclusiveTextTagVisibility(): Boolean = isExclusiveData?.second ?: false

    fun getGameDemoBottomSheetData(): GameDemoBottomSheetModel =
        GameDemoBottomSheetModel(
            sysname = sysname,
            providerCaption = providerCaption,
            caption = caption ?: spannableCaption,
            isDemoEnabled = isDemoEnabled,
            imageUrl = imageUrl,
            ga4DataModel = ga4DataModel,
            optiXLogEventModel = optiXLogEventModel,
        )
}
