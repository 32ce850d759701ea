/*
 * Renders the account sections described by one DetailsAccountViewFactoryModel into a lazy list,
 * showing each section only when its model is present. User actions come back through one of two
 * callbacks: defaultCallBack with a flow and button pair, or expandCollapseBottomSheet with the
 * same pair plus an optional Int. Which sections get which callback is fixed here.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel

/**
 * Adds every account section to the list as one lazy item, so the sections compose together rather
 * than lazily one by one.
 */
internal class DetailsAccountSectionsContent(
    private val result: DetailsAccountViewFactoryModel,
    private val viewFactory: DetailsAccountViewFactory,
    private val defaultCallBack: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit,
    private val expandCollapseBottomSheet: (Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int?>) -> Unit,
) :
    (LazyListScope) -> Unit {
    /**
     * The class implements the function type (LazyListScope) -> Unit, so an instance can be passed
     * as a LazyColumn content block and is called with the list's scope.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Because all sections are one item, the list holds a single entry however many models are
        // non-null, and every present section stays composed while any part of that item is on
        // screen.
        lazyColumn.item{
            // Each section is optional: a null model skips it without leaving a gap, and the rest
            // keep this fixed order.
            result.playerAccountModel?.let {
                // PlayerAccount, UserInfo and Complaints are members of the factory. The other
                // sections are called directly and receive the factory's pipelines instead.
                viewFactory.PlayerAccount(it, defaultCallBack)
            }

            // UserInfo receives neither callback; only its model is passed in.
            result.personalInfo?.let { viewFactory.UserInfo(it) }
            result.accountManagementModel?.let {
                // Account management, limits and single wager get the bottom sheet callback, whose
                // Int? lets a sheet open with an extra value; the other sections use
                // defaultCallBack.
                AccountManagement(it, viewFactory.pipelines, expandCollapseBottomSheet)
            }
            result.limits?.let {
                ResponsibleGambling(it, viewFactory.pipelines, expandCollapseBottomSheet)
            }

            // The 8 dp spacer sits inside the let, so it appears only when a single wager section
            // is shown.
            result.singleWager?.let {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp))
                SingleWager(it, viewFactory.pipelines, expandCollapseBottomSheet)
            }

            result.casinoSettingsModel?.let {
                // Casino settings come after the bottom-sheet sections but report through
                // defaultCallBack with the plain flow and button pair.
                CasinoSettings(
                    it,
                    viewFactory.pipelines,
                    defaultCallBack
                )
            }
            // Communication and additional privacy settings take their heading as a string
            // resource here, unlike the other sections.
            result.communicationModel?.let {
                CommunicationSettings(
                    it,
                    viewFactory.pipelines,
                    R.string.account_settings_contact,
                    defaultCallBack
                )
            }

            result.additionalPrivacySettingsModel?.let {
                AdditionalPrivacySettings(
                    it,
                    viewFactory.pipelines,
                    R.string.account_additional_settings,
                    defaultCallBack
                )
            }

            result.withdrawalRequestCancellingModel?.let {
                // Withdrawal cancelling is drawn by WithdrawSettings and also reports through
                // defaultCallBack.
                WithdrawSettings(it, viewFactory.pipelines, defaultCallBack)
            }

            result.accountComplaintsModel?.let {
                // Complaints, like UserInfo, is given only its model and neither callback.
                viewFactory.Complaints(it)
            }

        }
    }

}
