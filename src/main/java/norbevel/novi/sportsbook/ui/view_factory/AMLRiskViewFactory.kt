/*
 * Shows an AML risk questionnaire as a bottom sheet, drawn from the view state that the base
 * factory delivers. Once the state is loaded, initComposable opens a sheet that starts fully
 * expanded. The sheet holds a scrollable list of dropdown questions built by modalSheetItems, with
 * a confirm button laid over its bottom edge. User input leaves through the shared pipelines:
 * dropdown picks go to sysnameOptionModelSelect, free-text edits to registrationItemLiveEvent,
 * dismissing the sheet to cancel and a confirm tap to registrationProceed. The button's enabled
 * look and behaviour come from buttonModel.isVerified, so they change only when a new model is
 * rendered.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.sportsbook.fragments.registration.models.AMLDropDownModelWrapper
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationDropDown
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationInputAutoValidatePost

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.shared_module.common_views.LoadingComposable
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.models.account_menu.AMLRiskFactoryModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners

/**
 * The pipelines object goes to the base factory and is read back here as `pipelines`. Dropdown
 * picks, text edits, dismissal and confirmation are not handled locally; each is posted to one of
 * its events.
 */
class AMLRiskViewFactory(pipelines: AMLPipelines): BaseViewFactory<AMLPipelines, AMLRiskFactoryModel>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<out AMLRiskFactoryModel>) {
        when (viewstate) {

            is ViewState.Loaded -> initComposable(viewstate.result)
            is ViewState.Loading -> LoadingComposable(
                color = R.color.white, backgroundImage = R.drawable.ic_logo_toolbar_n_dark
            )
            is ViewState.Error -> {}
            else -> {}
        }
    }

    @Composable
    fun initComposable(castedData: AMLRiskFactoryModel) {
        val configuration = LocalConfiguration.current
        // The screen height is read here in dp and passed down to cap the sheet's height.
        val screenHeight = configuration.screenHeightDp.dp
        // The change check always returns true, so no transition is ever blocked. It only adds a
        // side effect: any move to Hidden, such as a swipe down or a scrim tap, posts true to
        // cancel. skipHalfExpanded makes the sheet switch directly between Expanded and Hidden.
        val sheetState =
            rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded,
                confirmValueChange =
                {
                    // Hiding the sheet cancels the AML flow
                    if (it == ModalBottomSheetValue.Hidden) pipelines.cancel.postValue(
                        true
                    )
                    true
                },
                skipHalfExpanded = true
            )
        Column(
            modifier = Modifier.fillMaxSize().imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The layout's own body is empty, so the sheet is the only visible content.
            ModalBottomSheetLayout(
                sheetContent = { initComposableSheetContent(sh = screenHeight, model = castedData) },
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            ) { }
        }
    }

    @Composable
    fun ModalSheetContentComposable(
        castedData: AMLRiskFactoryModel, closeDialog: () -> Unit,
    ) {
        val state = rememberLazyListState()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
            , contentAlignment = Alignment.TopStart
        ) {
            // The 80dp bottom padding leaves room under the last question. Without it, the confirm
            // button, which overlays the bottom of the Box, would cover that question even when
            // scrolled to the end.
            LazyColumn(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 80.dp),
                state = state
            ) {
                modalSheetItems(castedData)
            }
            // The button column is declared after the list inside the same Box and aligned to
            // BottomCenter. It is therefore drawn on top of the list and stays fixed while the
            // list scrolls.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) { ConfirmButton(castedData.buttonModel, pipelines.registrationProceed) }
        }
    }

    @Composable
    fun ConfirmButton(buttonModel: ButtonModel, proceed: SingleLiveEvent<Boolean>) {
        // A single interaction source is shared by the outer area's clickable and the inner
        // button's clickable. Both use indication = null, so neither tap shows a ripple.
        val source = remember { MutableInteractionSource() }
        val isVerified = buttonModel.isVerified
        val manager = LocalFocusManager.current

        // Tapping the padded area around the button only clears focus. It never proceeds.
        Column(
            modifier = Modifier
                .padding(top = 12.dp , bottom = 20.dp)
                .background(Color.White)
                .clickable(
                    interactionSource = source, indication = null, onClick = {
                        confirmButtonClick(manager)
                    })

            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When the form is not verified, the background switches to a second petrol colour
            // resource. The fixed content description gives the button a stable label for
            // accessibility and UI lookups.
            BoxWithBackgroundAndRoundItCorners(
                backgroundColor = if (isVerified) R.color.colorPetrolDark else R.color.colorPetrolDarkFortyPercent,
                roundCorners = 4,
                viewInside = { confirmButtonContent(isVerified, source , proceed , manager ) },
                modifier = Modifier.fillMaxWidth().height(48.dp).semantics { contentDescription = "confirm-aml" }.padding(top = 8.dp)
            )
        }
    }

    // The sheet is capped at the screen height, so a long questionnaire scrolls inside it.
    @Composable
    private fun initComposableSheetContent(sh: Dp, model: AMLRiskFactoryModel) {
        Box(modifier = Modifier.wrapContentSize().heightIn(max = sh)) {
            ModalSheetContentComposable(model, closeDialog = {})
        }
    }

    // One row per questionnaire item: the dropdown, and the free-text field when "other" is picked.
    private fun LazyListScope.modalSheetItems(castedData: AMLRiskFactoryModel) {
        // Rows are built by index over the whole list. An entry that is not an
        // AMLDropDownModelWrapper returns early, so its row has no content at all.
        items(castedData.list.size) { index ->
            val item = castedData.list[index] as? AMLDropDownModelWrapper ?: return@items
            Column(modifier = Modifier.padding(bottom = 16.dp)) {
                // A null caption is shown as an empty string, which keeps the label row in place.
                Text(
                    text = item.amlModel.caption ?: "",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The dropdown gets the option list, a weight of 1f, the selection event and the
                // item's sysname. Its current choice is taken from amlModel.selected.
                RegistrationDropDown(
                    item.amlModel.options,
                    1f,
                    pipelines.sysnameOptionModelSelect,
                    item.sysname,
                    item.amlModel.selected,
                    item.sysname
                )
                val input = item.inputModel
                // The free-text field appears only when the item reports that "other" is selected
                // and an input model is present. If either condition is missing, only the dropdown
                // is shown.
                if (item.isOtherSelected && input != null) {
                    // The remembered state is keyed on the input's sysname. Typed text survives
                    // recomposition but is rebuilt if a different input model occupies this row.
                    // The starting text prefers the validated value and falls back to prefilValue
                    // when validationField or its value is null.
                    val textState = remember(input.sysname) {
                        mutableStateOf(TextFieldValue(input.validationField?.value ?: input.prefilValue))
                    }
                    // Each keystroke updates the local state first, then posts the input and that
                    // state to registrationItemLiveEvent. isError is true only when a validation
                    // field exists and reports false. A missing validation field never shows an
                    // error.
                    BasicTextFieldComposable(
                        value = textState.value.text,
                        onValueChange = {
                            textState.value = TextFieldValue(it)
                            RegistrationInputAutoValidatePost(pipelines.registrationItemLiveEvent, input, textState).post()
                        },
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(colorResource(id = input.backGroundUnFocusColor.value)),
                        isError = input.validationField?.isValidated == false,
                        placeholder = { Text(text = input.hint) },
                        singleLine = true
                    )
                }
            }
        }
    }

    // A tap outside the button only closes the keyboard.
    private fun confirmButtonClick(manager: FocusManager) {
        manager.clearFocus()
    }

    // The button itself proceeds only once the form is verified.
    @Composable
    private fun confirmButtonContent(
        isVerified: Boolean,
        source: MutableInteractionSource,
        proceed: SingleLiveEvent<Boolean>,
        manager: FocusManager
    ) {
        // The inner Box is clickable only while isVerified is true. When it is disabled, this
        // handler never fires, so nothing is posted to proceed.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = source, indication = null, enabled = isVerified) {
                    // Focus is cleared before proceeding so the keyboard closes as the flow moves
                    // on. Then true is posted to the registrationProceed event that was passed in.
                    manager.clearFocus()
                    proceed.postValue(true)
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.confirm),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }


}
