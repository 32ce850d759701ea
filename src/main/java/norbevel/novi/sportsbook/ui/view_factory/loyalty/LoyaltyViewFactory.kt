package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.loyalty.HeaderOffer
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyPipeLines
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyViewItem
import norbevel.novi.sportsbook.fragments.loyalty.OptInButtonState
import norbevel.novi.sportsbook.fragments.loyalty.RewardModel
import norbevel.novi.sportsbook.fragments.loyalty.StatusLoyalty
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer
import norbevel.novi.sportsbook.ui.viewmodels.casino.ActionButtonState
import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInErrorState

/**
 * Lays out one 8dp-wide cell per list entry, spread evenly across the row, so dividers line up
 * with evenly spaced items; only the list's size matters, not its values.
 */
@Composable
fun DividerLinearRow(
	list: List<Int>
) {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 4.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
	) {
		// With fewer than three entries no divider is drawn, because every index is either first
		// or last.
		list.forEachIndexed { index, _ ->
			Column(
				modifier = Modifier.size(8.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// Dividers only between inner items, not on the first or last one
				if (index != list.lastIndex && index != 0) {
					// A 2dp by 8dp vertical tick centred in its 8dp cell.
					Divider(
						modifier = Modifier
							.size(width = 2.dp, height = 8.dp),
						color = colorResource(R.color.colorPetrolDark)
					)
				}
			}
		}
	}
}

/**
 * Preview only; builds one filled LoyaltyViewItem with placeholder text and numbers to render the
 * factory's layout in the IDE.
 */
@Preview(backgroundColor = 0xFF292929, showBackground = true)
@Composable
fun DefaultPreviewLogin() {
	val template = LoyaltyViewFactory(LoyaltyPipeLines())
	val defaultActionButtonState = ActionButtonState.Default
	val defaultOffer = ActionButtonOffer("asda","asdsad")
	val defaultPair: Pair<Int,Int> = Pair(R.string.opt_in_expired,R.drawable.warning_message)
	val defaultErrorState = OptInErrorState(Pair(R.string.opt_in_expired,R.drawable.warning_message))
	val optInButtonState = OptInButtonState(defaultActionButtonState, "asdasdd", defaultOffer, defaultErrorState, defaultPair)
	val headerOffer = HeaderOffer(null, "",33323, "", "", "","",false)
	val defaultRewards = StatusLoyalty.LastCompleted
	val desc : ArrayList<Int> = arrayListOf()
	// A single reward whose description list is empty, so the preview shows the layout without
	// description lines.
	val defaultRewardsList = listOf(RewardModel("Level 8", 40000, null,"30 salask",
		null, 20000,200, defaultRewards,false,true,1f,"asdasdasdad",R.drawable.loyalty_present,
		null,0.64f,"\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03c3\u03b1\u03c3\u03b4\u03b1\u03c3\u03b1\u03c3\u03b4\u03c3\u03b1\u03b4\u03c3\u03b1\u03b4\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03b1",R.color.colorPetrolDark,R.color.colorPetrolDark,desc, 12))

	val defaultTemplate = LoyaltyViewItem(null,
		optInButtonState,true,headerOffer,defaultRewardsList,null,R.drawable.loyalty_level_one_p,false, "",true)

	// Renders the whole loyalty view through the factory, so the preview follows any change to
	// initComposable.
	template.initComposable(defaultTemplate)
}
