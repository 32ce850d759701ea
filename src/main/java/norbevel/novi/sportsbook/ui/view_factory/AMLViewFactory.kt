/*
 * Shows a single confirm button inside a modal bottom sheet and turns the user's actions on it
 * into events on the shared pipelines object. handleState chooses between a loading indicator and
 * the sheet, based on the ViewState. initComposable opens the sheet fully expanded, and its
 * content is a lazy list whose one item is the button. Hiding the sheet posts true to
 * pipelines.cancel, and tapping the enabled button posts true to pipelines.registrationProceed.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.shared_module.common_views.LoadingComposable
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.models.account_menu.AMLViewFactoryModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import androidx.compose.ui.tooling.preview.Preview

/**
 * Every event below is posted to the one AMLPipelines instance given to this constructor.
 */
class AMLViewFactory(pipelines: AMLPipelines) :
    BaseViewFactory<AMLPipelines, AMLViewFactoryModel>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<out AMLViewFactoryModel>) {
        // Only Loaded carries a model to draw, so Error and any unmatched state emit nothing and
        // leave the screen blank.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable(
                R.color.white,
                R.drawable.ic_logo_toolbar_n_dark
            )
            is ViewState.Loaded -> initComposable(viewstate.result)
            is ViewState.Error -> {}
            else -> {}
        }
    }

    /**
     * The sheet callback is remembered with this factory as its key, so the sheet state keeps the
     * same lambda across recompositions and rebuilds it only for a new factory.
     */
    @Composable
    fun initComposable(castedData: AMLViewFactoryModel) {
        // Hiding the sheet cancels the flow
        val confirmChange = remember(
            key1 = this,
            calculation = {
                { sheetValue: ModalBottomSheetValue ->
                    if (sheetValue == ModalBottomSheetValue.Hidden) {
                        // The lambda returns true for every value, Hidden included, so the sheet
                        // still closes after the cancel event is posted.
                        pipelines.cancel.postValue(true)
                    }
                    true
                }
            }
        )
        // With skipHalfExpanded set, a drag moves the sheet straight between Expanded and Hidden,
        // so one dismiss reaches Hidden and fires the cancel post.
        val state = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            confirmValueChange = confirmChange,
            skipHalfExpanded = true,
        )
        Column(modifier = Modifier
            .fillMaxSize()
            .imePadding()) {
            val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            // The content behind the sheet is empty and closeDialog is a no-op, so only the sheet
            // shows and it closes only when the user dismisses it.
            ModalBottomSheetLayout(
                sheetContent = {
                    Box(modifier = Modifier.wrapContentSize()) {
                        ModalSheetContentComposable(
                            castedData,
                            closeDialog = {}
                        )
                    }
                },
                sheetState = state,
                sheetShape = shape,
                content = {}
            )
        }
    }

    @Composable
    private fun ModalSheetContentComposable(
        model: AMLViewFactoryModel,
        closeDialog: () -> Unit
    ) {
        val state = rememberLazyListState()
        // The background comes before the padding in this chain, so the 16 and 24 dp insets fall
        // inside the white area.
        val modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
        LazyColumn(
            modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
            state = state,
            content = {
                item {
                    ConfirmButton(model.buttonModel, pipelines.registrationProceed)
                }
            },
        )
    }


    /**
     * The outer column and the inner button share one interactionSource, and both pass a null
     * indication, so neither shows a ripple; tapping anywhere in the column clears keyboard focus.
     */
    @Composable
    fun ConfirmButton(buttonModel: ButtonModel, proceed: SingleLiveEvent<Boolean>) {
        val inputFocus = LocalFocusManager.current

        val interactionSource = remember { MutableInteractionSource() }
        val isVerified = buttonModel.isVerified
        val modifier = Modifier
            .padding(top = 12.dp, bottom = 20.dp)
            .background(Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { inputFocus.clearFocus() },
            )
        Column(modifier = modifier) {
            // isVerified sets both this colour and the inner click's enabled flag, so an
            // unverified button gets the colorPetrolDarkFortyPercent colour and ignores taps.
            val color =
                if (isVerified) {
                    R.color.colorPetrolDark
                } else {
                    R.color.colorPetrolDarkFortyPercent
                }
            val commonModifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .semantics { }
                .padding(top = 8.dp)
            BoxWithBackgroundAndRoundItCorners(
                color,
                4,
                viewInside = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = isVerified,
                            ) {
                                // Focus is cleared before the post, so the keyboard closes as the
                                // proceed event is sent.
                                inputFocus.clearFocus()
                                proceed.postValue(true)
                            }
                    )
                },
                modifier = commonModifier
            )
        }
    }

}

@Preview
@Composable
fun DefaultPreview() {
    // The factory is only constructed here with fresh pipelines, and none of its composable
    // methods is called, so the preview draws nothing.
    AMLViewFactory(pipelines = AMLPipelines())
}
