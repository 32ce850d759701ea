/*
 * Implements ViewFactoryModel; tiersViewData is a nullable List<Any>, so readers must check each
 * element's type at runtime.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

import androidx.compose.ui.unit.Dp
import norbevel.novi.compose_arch_module.ViewFactoryModel

data class CasinoLoyaltyViewItem constructor(
    val pageHeaderLogo: Int,
    val tiersViewData: List<Any>?,
    val bottomButton: CasinoLoyaltyBottomButton?,
    val scrollDistance: Dp
): ViewFactoryModel
