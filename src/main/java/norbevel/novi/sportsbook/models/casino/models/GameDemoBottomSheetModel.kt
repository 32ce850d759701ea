/*
 * Parcelable payload for the game demo bottom sheet: game identity, demo availability, image url
 * and prepared GA4 and OptiX event models, all defaulting to null.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameDemoBottomSheetModel(
    val sysname: String? = null,
    val providerCaption: String? = null,
    val caption: CharSequence? = null,
    val isDemoEnabled: Boolean?= null,
    val imageUrl: String? = null,
    val ga4DataModel: CasinoGameGA4EventModel? = null,
    val optiXLogEventModel:OptiXLogEventModel?= null
): Parcelable
