/*
 * Renders the account details screen in Compose from a ViewState. It shows a loading view, the
 * laid-out model, or a red error surface. LayoutView hosts a LazyColumn whose content comes from
 * DetailsAccountSectionsContent, which is given this factory and two callbacks that post user
 * actions through postValue on the pipelines. A Save action is held back: its flow and text are
 * stored in remembered state and an XML bottom sheet asks for confirmation, and only a positive
 * answer posts it. Password fields post every edit and every focus loss tagged with their
 * FlowTriggered, and each new model that comes back is drawn again here.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonClicked
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.models.account_menu.ChangePasswordModel
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.PersonalDetailsModel
import norbevel.novi.sportsbook.models.account_menu.PlayerAccountModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.models.account.AccountTextFieldColors
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

/**
 * Supplies the screen's composables on top of BaseViewFactory; the pipelines given to the
 * constructor are reached inside as pipelines, and every user action leaves this class through
 * them.
 */
class DetailsAccountViewFactory constructor(pipelines: DetailsAccountPipelines) :
        BaseViewFactory<DetailsAccountPipelines, DetailsAccountViewFactoryModel>(pipelines) {

    /**
     * Picks one composable per state; any ViewState subtype other than Loading, Loaded or Error
     * draws nothing.
     */
    @Composable
    override fun handleState(viewstate: ViewState<out DetailsAccountViewFactoryModel>) {
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable()
            }
            is ViewState.Loaded -> {
                LayoutView(viewstate.result)
            }
            is ViewState.Error -> {
                // The error state fills the screen in red with fixed text; nothing from the error
                // itself is shown.
                Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {
                    Text(text = "Ye bruh, fukd up?")
                }
            }
            else -> {}
        }
    }

    /**
     * Holds the confirmation state for the whole screen, so the sheet and the list share one
     * remembered set of values that survives recomposition.
     */
    @Composable
    private fun LayoutView(model: DetailsAccountViewFactoryModel) {
        // The Int carried as the third element of a Save triple, handed to the bottom sheet; it is
        // null until the first Save arrives.
        var bottomSheetText: Int? by remember { mutableStateOf(null) }
        // Remembers which flow asked for confirmation, so the sheet's later answer can be posted
        // for that flow; it starts as Unknown.
        var tempFlowClicked: FlowTriggered by remember { mutableStateOf(FlowTriggered.Unknown) }
        var toggleBottomSheet  by remember { mutableStateOf(false) }
        // Read here, in composable scope, because the tap handler below runs outside composition
        // and cannot read the composition local itself.
        val manager  = LocalFocusManager.current
        // Any answer from the sheet flips the flag and hides it. Only true posts (tempFlowClicked,
        // Save); false closes the sheet with nothing posted.
        val bottomSheetButtonCallback: (Boolean) -> Unit = {
            toggleBottomSheet = !toggleBottomSheet
            if(it){
                pipelines.buttonClicked.postValue(Pair(tempFlowClicked,ButtonClicked.Save))
            }
        }
        // Save presses are intercepted. For example, Triple(ChangePasswordCurrent, Save, id)
        // stores the flow and id and opens the sheet, and Pair(ChangePasswordCurrent, Save) is
        // posted only after the user confirms. Every other button is posted at once. Because the
        // flag is flipped rather than set, a second Save while the sheet is open would hide it.
        val expandCollapseBottomSheet: (Triple<FlowTriggered,ButtonClicked,Int?>) -> Unit = {
            if (it.second == ButtonClicked.Save) {
                tempFlowClicked = it.first
                bottomSheetText = it.third
                toggleBottomSheet = !toggleBottomSheet
            } else {
                pipelines.buttonClicked.postValue(Pair(it.first,it.second))
            }
        }
        // Posts the pair unchanged with no confirmation step; the sections choose between this and
        // the callback above.
        val defaultCallBack: (Pair<FlowTriggered, ButtonClicked>) -> Unit = {
            pipelines.buttonClicked.postValue(Pair(it.first,it.second))
        }
        // Tapping anywhere on the list clears focus, so a focused password field loses focus,
        // which also hides the keyboard.
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.grey_light_slight_trans))
                .padding(horizontal = 8.dp)
                .pointerInput(Unit){
                  detectTapGestures {
                      manager.clearFocus()
                  }
                }
             ,
            content = DetailsAccountSectionsContent(model, this, defaultCallBack, expandCollapseBottomSheet)
        )
        // The sheet exists only while the flag is true, so each opening builds a fresh view with
        // the current bottomSheetText.
        if (toggleBottomSheet) {
            BottomSheetXml(bottomSheetText,bottomSheetButtonCallback)
        }
    }

    /** On click button we need bottom sheet for confimation. The bottom sheet xml with some text it is hosted inside the layout view*/
    @Composable
    private fun BottomSheetXml(bottomSheetText: Int?, bottomSheetButtonCallback: (Boolean) -> Unit) {
        // AndroidView calls the factory once when the view is created. That is why the sheet is
        // removed and recreated on each toggle instead of having its text updated.
        AndroidView(
            factory = BottomSheetXmlLambda(bottomSheetText, bottomSheetButtonCallback),
            modifier = Modifier.fillMaxSize()
        )
    }


    /** User info: title and one box per detail*/
    @Composable
    fun UserInfo(model: PersonalDetailsModel?) {
        // An 8dp gap, then the header. With a null model only the gap and the fallback
        // empty_header title are drawn.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp)
        )
        TextBold(model?.titleValue ?: R.string.empty_header, 12)
        // One white box with 8dp rounded corners per detail entry. Each item renderer gets the
        // entry, the whole model and this factory.
        model?.details?.forEach {
            BoxWithBackgroundAndRoundItCorners(
                R.color.white,
                roundCorners = 8,
                viewInside = {
                    DetailsAccountViewFactoryUserInfoItem(it, model, this)(); },
                modifier= Modifier.padding(vertical = 4.dp)
            )
        }
    }

    /** Complaints box; more data is requested through the pagination pipeline**/
    @Composable
    fun Complaints(model: AccountListPaginationModel) {
        // Asking for another page posts Unit to fetchPagination. The row content decides when to
        // call this.
        val pipelineFetchMoreData: (Unit) -> Unit = {
            pipelines.fetchPagination.postValue(Unit)
        }
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(12.dp)
        )
        // A remembered click flag that the row content receives as a MutableState, so that content
        // can read it and change it across recompositions.
        val clicked : MutableState<Boolean> = remember { mutableStateOf(false) }
        BoxWithBackgroundAndRoundItCorners(
            R.color.white,
            roundCorners = 8,
            viewInside = { ComplaintsRowContent(clicked, model, pipelineFetchMoreData)() },
        )
    }

    /** PlayerAccount layout model PlayerAccountModel
     * contains
     *  1. Player header
     *  2. Username
     *  3. Change Password View*/
    @Composable
    fun PlayerAccount(
        model: PlayerAccountModel,
        buttonsCallback: (Pair<FlowTriggered, ButtonClicked>) -> Unit
    ) {
        // The sections are drawn in order: a 20dp gap, the header with the username, then the
        // change-password box.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(20.dp)
       )
        UserNameView(model)
        ChangePasswordView(model.changePasswordModel, buttonsCallback)
    }

    /** Header Player settings; username*/
    @Composable
    private fun UserNameView(model: PlayerAccountModel) {
        // Header player settings
        TextBold(model.headerValue, model.headerTextSize)
        // A 4dp gap under the header. The username box follows only when usernameModel is
        // non-null. If its valueText is null, the labelled return leaves the box lambda early and
        // the white box stays empty.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(4.dp))
        // Username
        model.usernameModel?.let { it ->
            BoxWithBackgroundAndRoundItCorners(
                R.color.white,
                it.roundCorners,
                viewInside = {
                    RowItemIconAndTexts(
                        it.iconStart,
                        it.descriptionText,
                        it.valueText ?: return@BoxWithBackgroundAndRoundItCorners,
                        it.titleTextColor,
                        it.valueTextColor,
                        it.textSize
                    )
                })
        }
    }

    /** Change Password layout ChangePassword model
     *   The composable wrapped into box with rounded corners */
    @Composable
    private fun ChangePasswordView(
        model: ChangePasswordModel?,
        buttonsCallback: (Pair<FlowTriggered, ButtonClicked>) -> Unit
    ) {
        // The gap is drawn before the null check, so a null model still leaves 8dp of space.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))
        model ?: return
        // The box content is built by ChangePasswordViewContent. It gets this factory so it can
        // call back into its composables, such as ChangePassExpandView.
        BoxWithBackgroundAndRoundItCorners(
            R.color.white, roundCorners = model.roundCorners,
            viewInside = {
                ChangePasswordViewContent(
                    model,
                    this,
                    buttonsCallback
                )()
            })
    }

    /** Expend view model ChangePassword
     * The expand view have user password, new password, confirm password texts;
     * There is also bottom buttons*/
    @Composable
    fun ChangePassExpandView(
        model: ChangePasswordModel?,
        buttonsCallback: (Pair<FlowTriggered, ButtonClicked>) -> Unit
    ) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))
        // The expanded form is stacked with 16dp gaps: a title, the three password fields, an
        // optional response line, then the buttons. A null model leaves the column empty under the
        // 8dp gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 4.dp)
        ) {
            model?.let {
                TextNormal(
                    stringResource(id = model.expandedTitle), model.textSizeExpandView,
                    model.valueTextColorExpandView, Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))
                CurrentPassword(model)
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))
                NewPassword(model)
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))
                ConfirmPassword(model)
                // The response line appears only once callResponseMessage is set. On success the
                // fixed string harcodeSuccessMessage is shown in green, and on failure the message
                // text is shown in red, both at size 11.
                if (model.callResponseMessage != null) {
                    TextNormal(
                        if (model.callResponseIsSuccessful) stringResource(id = model.harcodeSuccessMessage) else model.callResponseMessage,
                        11, if (model.callResponseIsSuccessful) R.color.green_bright else R.color.red,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))

                // The buttons take their state from saveButtonState. Their presses are passed
                // through ChangePassExpandButtonForwarder into the same buttonsCallback given to
                // this view.
                BottomButtons(model.saveButtonState, ChangePassExpandButtonForwarder(buttonsCallback))
            }
        }

    }

    @Composable
    private fun CurrentPassword(model: ChangePasswordModel) {
        // remember has no key, so the model's currentPassword seeds the field only on first
        // composition. After that the field shows local text, and a new model does not overwrite
        // what the user typed.
        var textValue by remember { mutableStateOf(model.currentPassword) }
        TextBold(textValue = model.currentPasswordTitle, fontSize = model.currentPasswordTextSize)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(4.dp)
        )
        // Every keystroke updates the local text and posts (ChangePasswordCurrent, text). Losing
        // focus posts (ChangePasswordCurrent, NoNeed) so validation runs. If no error id is set,
        // the error text falls back to wrong_password.
        PasswordTextFieldView(
            validationHasError = model.currentPasswordErrorState,
            validationPassed = model.currentPasswordValidationPassed,
            errorText = stringResource(id = model.currentPasswordError ?: R.string.wrong_password),
            valueCallback = {
                textValue = it
                pipelines.passwordValue.postValue(
                    Pair(
                        FlowTriggered.ChangePasswordCurrent,
                        it
                    )
                )
            },
            colors = AccountTextFieldColors(backgroundColor = R.color.grey_light_slight_trans),
            textValue = textValue,
            focusLostHandler = {pipelines.focusLostRunValidation.postValue(
                Pair(
                    FlowTriggered.ChangePasswordCurrent,
                    InnerFlowTriggered.NoNeed
                ))})
    }

    @Composable
    private fun NewPassword(model: ChangePasswordModel) {
        // As with the current password, the model's value seeds the field once and later edits
        // live in local state.
        var textValue by remember { mutableStateOf(model.newPassword) }
        TextBold(textValue = model.newPasswordTitle, fontSize = model.currentPasswordTextSize)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(4.dp)
        )
        // Edits post under ChangePasswordNewPassWord and focus loss asks for validation under the
        // same tag. The result comes back as newPasswordErrorState and
        // newPasswordValidationPassed.
        PasswordTextFieldView(
            validationHasError = model.newPasswordErrorState,
            validationPassed = model.newPasswordValidationPassed,
            errorText = stringResource(id = model.newPasswordError ?: R.string.wrong_password),
            valueCallback = {
                textValue = it
                pipelines.passwordValue.postValue(
                    Pair(
                        FlowTriggered.ChangePasswordNewPassWord,
                        it
                    )
                )
            },
            colors = AccountTextFieldColors(backgroundColor = R.color.grey_light_slight_trans),
            textValue = textValue,
            focusLostHandler = {pipelines.focusLostRunValidation.postValue(
                Pair(
                    FlowTriggered.ChangePasswordNewPassWord,
                    InnerFlowTriggered.NoNeed
                ))})
    }

    @Composable
    private fun ConfirmPassword( model: ChangePasswordModel) {
        // A null confirmPassword starts the field empty.
        var textValue by remember { mutableStateOf(model.confirmPassword?:"") }
        TextBold(textValue = model.confirmPasswordTitle, fontSize = model.currentPasswordTextSize)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(4.dp)
        )
        // Only this last field sets the keyboard action to Done; the other two leave it to
        // PasswordTextFieldView's default.
        PasswordTextFieldView(
            validationHasError = model.confirmPasswordErrorState,
            validationPassed = model.confirmPasswordValidationPassed,
            errorText = stringResource(id = model.confirmPasswordError ?: R.string.wrong_password),
            valueCallback = {
                textValue = it
                pipelines.passwordValue.postValue(
                    Pair(
                        FlowTriggered.ChangePasswordConfirmPassWord,
                        it
                    )
                )
            },
            colors = AccountTextFieldColors(backgroundColor = R.color.grey_light_slight_trans),
            textValue = textValue,
            keyboardAction = ImeAction.Done,
            focusLostHandler = {pipelines.focusLostRunValidation.postValue(
                Pair(
                    FlowTriggered.ChangePasswordConfirmPassWord,
                    InnerFlowTriggered.NoNeed
                ))})

    }

    /**
     * Draws an icon followed by a title and a value, with at least 50dp of height and vertical
     * centering.
     */
    @Composable
    private fun RowItemIconAndTexts(
        icon: Int,
        textValueNearIcon: Int,
        textValue: String,
        textColorTitle: Int,
        textColorValue: Int,
        textSize: Int,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 50.dp)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .size(4.dp)
            )
            // The empty content description leaves the icon out of accessibility announcements.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .width(18.dp)
                    .height(20.dp)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .size(12.dp)
            )
            // The weights 2f and 1f split the width left after the icon and gaps two to one. For
            // example, 300dp leaves 200dp for the title and 100dp for the end-aligned value.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(2f)
            ) {
                TextNormal(
                    textValue = stringResource(id = textValueNearIcon),
                    fontSize = textSize,
                    textColor = textColorTitle,
                    textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f), horizontalAlignment = Alignment.End
            ) {
                TextNormal(
                    textValue = textValue,
                    fontSize = textSize,
                    textColor = textColorValue,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Shows the same two-to-one title and value split without an icon, at a fixed text size of 12.
     * Its text arrives as ready strings, not resource ids.
     */
    @Composable
    fun RowItemTextAtStartAndEnd(
        startText: String,
        endText: String,
        textColorTitle: Int,
        textColorValue: Int
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(2f)
            ) {
                TextNormal(
                    textValue = startText,
                    fontSize = 12,
                    textColor = textColorTitle,
                    textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f), horizontalAlignment = Alignment.End
            ) {
                TextNormal(
                    textValue = endText,
                    fontSize = 12,
                    textColor = textColorValue,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
