package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.SuccessMessageView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

@Composable
//this is the reusable collapse for limits
fun LimitsCollapseExpandView(
    model: LimitsAccountModel,
    pipelines: DetailsAccountPipelines,
    buttonsCallback: (triple: Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int?>) -> Unit
) {
    // postValue lets these callbacks hand the pair to the pipeline without needing the main
    // thread; each limit's info view shares the same two lambdas.
    val cancelLimits: (data: Pair<Int?, DetailsAccountDataFactory.FlowTriggered?>) -> Unit =
        { pipelines.cancelLimits.postValue(it) }

    val approveLimits: (data: Pair<Int?, DetailsAccountDataFactory.FlowTriggered?>) -> Unit =
        { pipelines.approveLimits.postValue(it) }

    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
    // Falls back to the empty string resource when no expanded text is set.
    TextNormal(
        text = stringResource(id = model.expandedText ?: R.string.empty),
        size = 11,
        colorName = model.textColor
    )
    // A null infoMessageView counts as hidden, so the box and both spacers are skipped.
    if (model.infoMessageView?.isVisible() == true) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))
        BoxWithBackgroundAndRoundItCorners(
            colorId = R.color.grey_light_slight_trans,
            4,
            viewToAdd = { InfoMessageView(messageModel = model.infoMessageView) }
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))

    }
    // Extra limits info, shown only for CY
    if(model.showExtraLimitsInfoForCy == true){
        BoxWithBackgroundAndRoundItCorners(
            colorId = R.color.grey_light_slight_trans,
            4,
            viewToAdd = {
                LinkifyTextWithIcon(stringResource(id = R.string.account_info_extra_view_only_cy),
                    urlClicked = {
                        pipelines.linkClicked.postValue(it)
                    }
                )
            },
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
    model.limitsModels.forEach {
        Limit(model = it, pipelines)
        // The notification view and its 4dp spacers appear only under limits that carry a change
        // notification, keeping it next to the limit it belongs to.
        if (it.limitsNotificationChangeViewModel != null) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(4.dp))
            LimitInfoView(it.limitsNotificationChangeViewModel, cancelLimits, approveLimits)
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(4.dp))
        }

    }
    ConfirmPassWordView(model, pipelines)
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(8.dp))
    // A null callResponseSuccess means no call result yet, so neither message nor its trailing
    // spacer is shown; true and false pick the success view or the coloured error text.
    if (model.callResponseSuccess != null) {
        if (model.callResponseSuccess == true) {
            // errorText is a string resource id and wins over callMessageResponseFixedToOneVal in
            // both branches, even on success.
            SuccessMessageView(
                messageText = model.errorText?.let { stringResource(id = it) }
                    ?: model.callMessageResponseFixedToOneVal
            )
        } else {
            TextNormal(
                text = model.errorText?.let { stringResource(id = it) }
                    ?: model.callMessageResponseFixedToOneVal,
                colorName = model.callResponseMessageTextColor,
                size = 11
            )
        }
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))
    }
    // With no buttonState the buttons render disabled; a click is dropped when model.flow is null,
    // so the callback never fires without a flow to report alongside the clicked button and
    // messageForBottomSheet.
    BottomButtons(state = model.buttonState
        ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED, onButtonClicked = {
        model.flow?.let { flow -> buttonsCallback.invoke(Triple(flow, it, model.messageForBottomSheet)) }
    })
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
}
