/*
 * Renders the title row of a lazy list as bold text at font size 20. The text comes from the
 * optional options wrapper, with 16 dp start and 18 dp end padding.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.SelfExclusionOptionsModelWrapper
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold

internal class SelfExclusionTitleItem(
    private val wrapper: SelfExclusionOptionsModelWrapper?
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(start = 16.dp, end = 18.dp)
        // If the wrapper or its title is null, the R.string.empty resource is passed instead, so
        // TextBold always receives a value.
        TextBold(wrapper?.title ?: R.string.empty, fontSize = 20, modifier = modifier)
    }
}
