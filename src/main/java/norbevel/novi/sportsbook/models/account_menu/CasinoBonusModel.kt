/*
 * Groups the bonus tab header, bonus info, step lists and a VIP flag that Compose observes; each
 * part defaults to an empty instance.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class CasinoBonusModel(
    val bonusTitle: CasinoBonusTitleTab = CasinoBonusTitleTab(),
    val bonusInfo: CasinoBonusInfoModel = CasinoBonusInfoModel(),
    val steps: CasinoBonusSteps = CasinoBonusSteps(),
    val isVip: MutableState<Boolean> = mutableStateOf(false)
)
