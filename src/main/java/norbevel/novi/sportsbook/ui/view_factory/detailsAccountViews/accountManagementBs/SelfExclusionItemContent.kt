/*
 * Renders one lazy list row, chosen by the runtime type of the element at the given index. An
 * InfoBannerModel is drawn as InfoViewWithButton inside BoxWithBackgroundAndRoundItCorners with
 * R.color.blueLight and 4. A SelfExclusionAltOptionsModel is passed to AltOptions. Both branches
 * get the same pipelines instance.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.models.account_menu.InfoBannerModel
import norbevel.novi.sportsbook.models.account_menu.SelfExclusionAltOptionsModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners

internal class SelfExclusionItemContent(
    private val items: List<Any>,
    private val pipelines: AccountManagementBsPipelines
) {
    /**
     * The index must be within items, or items[index] throws. The item count given to the lazy
     * list must therefore come from this same list.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Items of any other type render nothing.
        when (val item = items[index]) {
            is InfoBannerModel -> {
                // Only this branch adds bottom padding, 12 dp, and it has no top padding.
                val modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                BoxWithBackgroundAndRoundItCorners(
                    R.color.blueLight,
                    4,
                    { InfoViewWithButton(pipelines, item) },
                    modifier
                )
            }
            is SelfExclusionAltOptionsModel -> {
                // Top padding of 12 dp and bottom padding of 20 dp space this block from its
                // neighbours. The end inset of 18 dp matches the other rows.
                val modifier =
                    Modifier.padding(start = 16.dp, top = 12.dp, end = 18.dp, bottom = 20.dp)
                AltOptions(pipelines, item, modifier)
            }
        }
    }
}
