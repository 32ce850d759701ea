package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import norbevel.novi.sportsbook.models.account_menu.PersonalDetailsModel

/**
 * Row showing one personal detail: the title resource in [pair] first, its value second.
 */
internal class DetailsAccountViewFactoryUserInfoItem(
    private val pair: Pair<Int, String>,
    private val model: PersonalDetailsModel,
    private val viewFactory: DetailsAccountViewFactory,
) {
    /**
     * Needs a composable scope because stringResource resolves the title id; an id that is not a
     * string resource throws at composition.
     */
    @Composable
    operator fun invoke() =viewFactory.RowItemTextAtStartAndEnd(stringResource(pair.first),pair.second,model.titleTextColor,model.valueTextColor)

}
