package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import norbevel.novi.sportsbook.models.account_menu.ResponsibleGabling
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold

/**
 * Shows the restriction heading followed by one collapsible card per account limit; button presses
 * are passed up through buttonsCallback.
 */
@Composable
fun ResponsibleGambling(
    data: ResponsibleGabling,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int>) -> Unit,
) {
    Spacer(Modifier.fillMaxWidth().size(16.dp))
    TextBold(
        text = R.string.account_menu_restriction,
        px = 12
    )
    Spacer(Modifier.fillMaxWidth().size(4.dp))
    // One Limits card per entry, in list order; an empty list leaves only the restriction heading
    // and spacers.
    data.limitsAccountModel.forEach {
        Limits(it, pipelines, buttonsCallback)
    }
}

/**
 * Draws one limit as a white card with 8dp rounded corners; expanding shows limitsContent and the
 * right icon toggles through limitsExpandClick.
 */
@Composable
private fun Limits(
    model: LimitsAccountModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int>) -> Unit,
) {
    // Keeps 8dp between consecutive limit cards, including above the first.
    Spacer(Modifier.fillMaxWidth().size(8.dp))
    BoxWithBackgroundAndRoundItCorners(
        backgroundColor = R.color.white,
        corners = 8
    ) {
        // A row without an icon or a title is not drawn.
        RowItemIconAndTextsWithCollapse(
            leftIcon = model.iconStart ?: return@BoxWithBackgroundAndRoundItCorners,
            title = model.valueText ?: return@BoxWithBackgroundAndRoundItCorners,
            subTitle = model.infoMessage?.map {
                // Each info message is a string resource id; all are resolved and joined with ", "
                // into one subtitle, and a null list gives an empty subtitle.
                stringResource(it)
            }?.joinToString() ?: "",
            expandView = {
                limitsContent(model, pipelines, buttonsCallback)
            },
            rightIconClick = {
                limitsExpandClick(pipelines, model, it)
            },
            collapsed = model.isExpand,
            titleColor = model.valueTextColor,
            subtitleColor = model.valueTextColorExpandView,
            titleSize = 12,
            titleBackground = model.titleBackgroundColor ?: R.color.transparent,
            leftIconClicable = 8
        )
    }
}
