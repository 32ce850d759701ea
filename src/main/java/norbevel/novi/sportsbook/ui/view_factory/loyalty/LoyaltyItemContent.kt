/*
 * Renders one row of a lazy loyalty list: invoke picks the RewardModel at the given index and
 * fills a white, full-size Column with factory sections chosen by that model's status. The status
 * checks do not exclude each other, so a model shows each section whose status matches.
 */
package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyViewItem
import norbevel.novi.sportsbook.fragments.loyalty.RewardModel
import norbevel.novi.sportsbook.fragments.loyalty.StatusLoyalty

class LoyaltyItemContent(private val items: List<RewardModel>, private val factory: LoyaltyViewFactory, private val item: LoyaltyViewItem) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {

        // Shadows the constructor's item, and an index outside items' bounds throws.
        val item = items[index]

        Column(
            modifier = Modifier
                .background(color = Color.White)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (item.status == StatusLoyalty.LastCompleted) {
                factory.CompleteBeforeCurrent(model = item)
            }
            if (item.status == StatusLoyalty.Completed || item.status == StatusLoyalty.Pending) {
                factory.CompletedPendingStatus(model = item)
            }
            if (item.status == StatusLoyalty.Current) {
                factory.CurrentStatus(item = item)
            }
            if (item.status == StatusLoyalty.CurrentLastCompleted) {
                factory.CurrentLastCompletedStatus(model = item)
            }
            // This reads the class field, not the row's model, so for an ended view every row gets
            // EndedStatus, after any status section.
            if (this@LoyaltyItemContent.item.hasEnded) {
                factory.EndedStatus(model = item)
            }
        }
    }
}
