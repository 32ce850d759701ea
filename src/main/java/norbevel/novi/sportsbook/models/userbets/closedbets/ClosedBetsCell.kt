/*
 * Holds the data one closed-bet cell needs: an optional header and summary, the required footer
 * and footer buttons, and several lists of bet definitions, one of them kept apart for sharing.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.models.userbets.BetFooterButtonsBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel

data class ClosedBetsCell(
        @JvmField val header: ClosedBetHeaderBinderModel?,
        @JvmField var betBuilderComboData: List<BetBuilderComboClosedBets>? = null,
        @JvmField var comboBetDefinitions: List<ClosedBetDefinitionConformer>? = null,
        @JvmField val betDefinitionsInfo: List<ClosedBetDefinitionConformer>,
        @JvmField val betSummary: BetSummaryModel?,
        @JvmField val footerButtons: BetFooterButtonsBinderModel,
        @JvmField val footer:BetBottomInfoBinderModel,
        @JvmField val betDefinitionsInfoToShare: List<ClosedBetDefinitionConformer>,

        )
