/*
 * Fills a lazy column for the KYC screen with a status header, one numbered block per entry of
 * ixrerexView, then a cards section, in that order. The header shows a title view for a summary
 * model or a suspension view for a suspension model, and is left empty for any other type.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.lazy.LazyListScope
import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSummaryModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSuspensionReasonModel

class KycLazyColumnContent(
    private val model: KycViewFactoryModel,
    private val factory: KycViewFactory
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            item {
                val statusModel = model.kycStatusMessageModel
                if (statusModel is KycSummaryModel) {
                    factory.KycStatusTitleView(statusModel)
                } else if (statusModel is KycSuspensionReasonModel) {
                    // Suspension actions are forwarded to the pipelines.
                    factory.KycSuspensionReasonView(statusModel) { action ->
                        factory.pipelines.kycSuspensionActionClicked.postValue(
                            action
                        )
                    }
                }
            }
            // Each entry must be a IxrerexDocBodyModel, otherwise the cast throws when the item
            // composes.
            items(model.ixrerexView.size) {
                val ixrerexModel = model.ixrerexView[it] as IxrerexDocBodyModel
                // Step numbers start at 1, so the entry at index 0 is titled 1.
                factory.TitleView(it + 1)
                factory.KycStepView(ixrerexModel)
            }
            // The cards item comes after all steps.
            item {
                factory.KycCardsView(model.cardsViewModel)
            }
        }
    }
}
