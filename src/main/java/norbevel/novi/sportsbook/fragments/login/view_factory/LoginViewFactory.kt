/*
 * Renders the login screen in Compose from a LoginViewItem and reports user input through a
 * LoginPipeLines instance. handleState shows a loader while loading and builds the screen once the
 * item has loaded. The screen is a scaffold with a top bar over a scrolling column holding a
 * title, username and password fields, a checkbox row and the login button. Each field keeps its
 * own text and focus state and emits non-blank text to the matching shared flow. Taps on register,
 * forgot password, the checkbox and login post events to the pipelines' live events. One
 * BringIntoViewRequester is shared by both fields and the button column, so focus changes can ask
 * the scroll column to bring that content into view.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.login.pipelines.LoginPipeLines
import norbevel.novi.sportsbook.fragments.login.viewitem.LoginViewItem
import norbevel.novi.sportsbook.fragments.login.viewitem.PasswordInputModel
import norbevel.novi.sportsbook.fragments.login.viewitem.PreLoginAction
import norbevel.novi.sportsbook.fragments.login.viewitem.UserNameInputModel
import norbevel.novi.sportsbook.fragments.registration.ButtonModelLogin
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.sportsbook.fragments.login.pipelines.ExtraLoginActions
import norbevel.novi.sportsbook.ui.views.openSansFamily
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Preview
@Composable
fun DefaultPreviewLogin() {
    // Builds the screen with fresh pipelines and calls initComposable directly, skipping
    // handleState, so the preview shows the loaded layout.
    val factory = LoginViewFactory(
        LoginPipeLines(),
    )
    factory.initComposable(
        LoginViewItem(
            UserNameInputModel(
                R.string.username_hint,
                null,
                "",
                ""
            ),
            PasswordInputModel(
                R.string.register_password_hint,
                null,
                "",
                ""
            ),
            rememberMe = PreLoginAction(
                title = R.string.login_btn_rememberMe,
                false,
                sysname = "remeber",
                semanticsText = "remember",
            ),
            touchId = PreLoginAction(
                title = R.string.login,
                false,
                sysname = "touch",
                semanticsText = "login",
            ),
            buttonModelLogin = ButtonModelLogin(true, false)
        )
    )
}

class LoginViewFactory(pipelines: LoginPipeLines) : BaseViewFactory<LoginPipeLines, LoginViewItem>(pipelines) {

    /**
     * Each helper only reads or writes the value of the MutableState it is given, so the caller
     * owns the state.
     */
    companion object {
        // State accessors used by the split-out focus and text helpers of the input fields.
        internal fun passwordHasFocus(state: MutableState<Boolean>): Boolean = state.value

        internal fun setPasswordHasFocus(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        internal fun usernameHasFocus(state: MutableState<Boolean>): Boolean = state.value

        internal fun setUsernameHasFocus(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        internal fun usernameText(state: MutableState<TextFieldValue>): TextFieldValue = state.value

        internal fun setUsernameText(state: MutableState<TextFieldValue>, value: TextFieldValue) {
            state.value = value
        }
    }

    @Composable
    override fun handleState(viewstate: ViewState<out LoginViewItem>) {
        // Error and any other state render nothing.
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable(R.color.white, R.drawable.ic_logo_toolbar_n_dark)
            }
            is ViewState.Loaded -> {
                // A result of any other type makes this cast throw ClassCastException.
                val viewItem = viewstate.result as LoginViewItem
                initComposable(viewItem)
            }
            is ViewState.Error -> {
            }
            else -> {
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun initComposable(castedData: LoginViewItem) {
        val scaffoldState =
            rememberScaffoldState(drawerState = rememberDrawerState(initialValue = DrawerValue.Open))
        Scaffold(scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                    backgroundColor = colorResource(R.color.colorPrimaryGrey),
                    content = {
                        topBarContent(this@LoginViewFactory)
                    })
            },
            content = {
                val buttonLoginRequester = remember { BringIntoViewRequester() }
                Column(
                    modifier = Modifier
                        .background(color = colorResource(id = R.color.white)).fillMaxSize()
                        .padding(bottom = 20.dp)
                        .verticalScroll(rememberScrollState())
                        .semantics {
                            this.isContainer = true
                            this.horizontalScrollAxisRange =
                                ScrollAxisRange(value = { 0f }, maxValue = { Float.MAX_VALUE })
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // These side and top margins apply to all form content inside the scrolling
                    // column.
                    Column(
                        modifier = Modifier.padding(
                            start = 32.dp,
                            top = 40.dp,
                            end = 32.dp
                        )
                    ) {
                        // bringIntoView is a suspend call, so both fields get this
                        // composition-bound scope to launch it from their focus callbacks.
                        val coroutineScope = rememberCoroutineScope()
                        TitleComposable()
                        // The username field appears only when its model is non-null, and
                        // everything after it is nested inside. So the password field, checkbox
                        // row and login button appear only when both input models are non-null.
                        castedData.userNameInputModel?.let { nameModel ->
                            UsernameComposable(
                                model = nameModel,
                                requester = buttonLoginRequester,
                                coroutineScope = coroutineScope,
                            )
                            castedData.passwordInputModel?.let { passwordModel ->
                                PasswordComposable(
                                    model = passwordModel,
                                    requester = buttonLoginRequester,
                                    coroutineScope = coroutineScope,
                                )
                                // The checkbox row receives rememberMe and touchId in this order.
                                // Only the first argument is rendered.
                                PreLoginActionsComposable(
                                    castedData.rememberMe,
                                    castedData.touchId
                                )
                                // Receives the same requester the fields use and attaches it to
                                // the button's column.
                                ButtonLayout(castedData.buttonModelLogin, buttonLoginRequester)
                            }
                        }
                    }
                }
            })
    }

    @Composable
    fun TitleComposable() {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = R.string.login),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 24.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Bold
            )
            // This inner row takes the rest of the width and aligns its texts to the end, so the
            // title sits at the start and the register link at the far side.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                Text(
                    text = stringResource(id = R.string.login_composable_or),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 12.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight.Normal
                )
                // Tapping posts REGISTER to the pipelines' extraActions.
                Text(
                    text = stringResource(id = R.string.login_btn_register),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable { (pipelines as LoginPipeLines).extraActions.postValue(ExtraLoginActions.REGISTER) },
                    color = colorResource(id = R.color.blueLight),
                    fontSize = 12.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }


    @Composable
    fun PreLoginActionsComposable(
        rememberMe: PreLoginAction,
        touchId: PreLoginAction
    ) {
        // SpaceEvenly spreads the children across the full width with equal gaps, so a single
        // child ends up centred.
        Row(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            RowCheck(rememberMe)
        }
    }

    @Composable
    fun RowCheck(item: PreLoginAction) {
        val shape = RoundedCornerShape(4.dp)
        // Starts false whatever the item holds and is kept with remember only, so it is lost when
        // the row leaves composition.
        var checked by remember { mutableStateOf(false) }
        // The background switches between the item's checked and unchecked colours from the
        // current checked state.
        Row(
            modifier = Modifier
                .clip(shape)
                .background(
                    color = colorResource(
                        id = if (checked) item.checkedColorBackground
                        else item.unCheckedColorBackground
                    )
                ).height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // onCheckedChange writes the new state first, so the pair carries the new value:
            // tapping an unchecked box posts Pair(true, item.sysname).
            Checkbox(
                checked = checked,
                onCheckedChange = {
                    checked = it
                    (pipelines as LoginPipeLines).preLoginActions.postValue(
                        Pair(checked, item.sysname)
                    )
                },
                modifier = Modifier.semantics(mergeDescendants = false, properties = RowCheckTestTag(item)),
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = item.checkedColor),
                    uncheckedColor = colorResource(id = item.unCheckedColor)
                )
            )
            // Limited to one line so a long title stays within the fixed 48 dp row.
            Text(
                text = stringResource(id = item.title),
                modifier = Modifier.padding(end = 12.dp),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 12.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Normal,
                maxLines = 1
            )
        }
    }


    @Composable
    fun ForgotPasswordComposable() {
        // Fills the width and aligns to the end, so the link sits at the far side of the password
        // label row; a tap posts FORGOT_PASSWORD.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(properties = ForgotPasswordTestTagLambda)
                .clickable { (pipelines as LoginPipeLines).extraActions.postValue(ExtraLoginActions.FORGOT_PASSWORD) },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.forgot_password_title_label),
                modifier = Modifier
                    .wrapContentWidth(),
                color = colorResource(id = R.color.blueLight),
                fontSize = 12.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    @Composable
    fun RegisterLayoutComposable() {
        // Centres a prompt above a register button.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 60.dp, end = 20.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.dont_have_account),
                modifier = Modifier.padding(end = 12.dp, bottom = 8.dp),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 12.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Normal,
                maxLines = 1
            )
            // Always enabled and, like the title link, posts REGISTER; the enabled and disabled
            // backgrounds use the same colour.
            Button(onClick = { (pipelines as LoginPipeLines).extraActions.postValue(ExtraLoginActions.REGISTER) },
                modifier = Modifier
                    .wrapContentWidth()
                    .height(48.dp)
                    .semantics(properties = RegisterTestTag)
                    .padding(),
                enabled = true,
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.prelive_top_game),
                    disabledBackgroundColor = colorResource(id = R.color.prelive_top_game)
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.register),
                        color = colorResource(id = R.color.blueLight),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_register),
                        contentDescription = "",
                        modifier = Modifier.padding(horizontal = 6.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                })
        }

    }

    @Composable
    fun ErrorComposable(
        errorText: String,
        @ColorRes background: Int,
        @DrawableRes errorImage: Int,
        modifier: Modifier = Modifier,
    ) {
        // This one value drives the outer bottom gap, the corner radius, the inner padding and the
        // spacing of icon and text, all in dp.
        val padding = 4
        // Bottom padding comes before clip and background, so the 4 dp gap sits outside the
        // coloured box rather than inside it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = padding.dp)
                .clip(RoundedCornerShape(padding.dp))
                .background(colorResource(id = background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(padding.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = errorImage), contentDescription = "",
                    modifier = Modifier
                        .padding(start = padding.dp)
                        .size(16.dp),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = errorText,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = padding.dp),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 11.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ButtonLayout(
        buttonModelLogin: ButtonModelLogin,
        bringIntoViewRequester: BringIntoViewRequester,
    ) {
        // Attaching the shared requester here makes this column one of the targets of its
        // bringIntoView calls from the fields' focus handlers.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(top = 16.dp, bottom = 16.dp)
                .bringIntoViewRequester(bringIntoViewRequester),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Enabled only while buttonModelLogin.isVerified; a tap posts true to
            // buttonLoginAction.
            Button(onClick = { (pipelines as LoginPipeLines).buttonLoginAction.postValue(true) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .semantics(mergeDescendants = false, properties = ButtonLayoutTestTagLambda(buttonModelLogin))
                    .padding(),
                enabled = buttonModelLogin.isVerified,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.colorPetrolDark),
                    disabledBackgroundColor = colorResource(id = R.color.colorPetrolDarkFortyPercent)
                ),
                content = { ButtonLayoutContentLambda(buttonModelLogin)(this) })
        }
    }


    /**
     * Emits two Texts with no container of its own, so they lay out in the caller's Row; both
     * callers in this class pass an empty additional caption.
     */
    @Composable
    fun LabelComposable(
        caption: String,
        additionalCaption: String,
    ) {
        // The bold caption keeps a 4 dp gap before the grey additional caption that follows it.
        Text(
            text = caption,
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 4.dp),
            color = colorResource(id = R.color.colorPrimaryGreyDark),
            fontSize = 12.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = additionalCaption,
            modifier = Modifier.wrapContentWidth(),
            color = Color.Gray,
            fontSize = 12.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.Normal
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun PasswordComposable(
        model: PasswordInputModel,
        requester: BringIntoViewRequester,
        coroutineScope: CoroutineScope
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The label takes its own width and the forgot-password row fills what is left,
                // which puts the link at the end.
                LabelComposable(stringResource(id = R.string.login_prompt_password), "")
                ForgotPasswordComposable()
            }
            // Focus border, unfocused outline and background colour all follow this flag, which
            // onFocusChanged keeps in step.
            var isFocused by remember { mutableStateOf(false) }
            val shapeSettings = RoundedCornerShape(8.dp)
            val unFocusBorderColor = colorResource(id = model.unFocusedBorderColor)
            val focusBorderColor = colorResource(id = model.focusedColorBorder)
            // Seeded once from model.value, with null treated as empty. remember has no key, so a
            // later model with a different value does not reset the typed text.
            var passwordText by remember {
                mutableStateOf(
                    TextFieldValue(model.value ?: "")
                )
            }
            // rememberSaveable keeps the show-password choice across recreation, while the typed
            // text, held with plain remember, is not kept.
            val passwordVisibleState = rememberSaveable {
                mutableStateOf(false)
            }
            // Delegates to the same state object the trailing icon receives, so a change made
            // through the icon switches visualTransformation below.
            var passwordVisible by passwordVisibleState
            // Read here during composition because the keyboard action lambda runs outside it.
            val focusManager = LocalFocusManager.current
            // Recomputed on each recomposition from isFocused, and used both in the modifier and
            // as the field colours' background.
            var backgroundColor =
                colorResource(id = if (isFocused) model.backGroundFocusColor else model.backGroundUnFocusColor)
            BasicTextFieldComposable(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .clip(shapeSettings)
                    .semantics {
                        contentDescription = model.semanticsText
                    }
                    .onFocusChanged {
                        isFocused = it.isFocused
                        // Here only losing focus launches bringIntoView, whereas the username
                        // field launches it on gaining focus.
                        if (it.isFocused.not()) {
                            coroutineScope.launch {
                                requester.bringIntoView()
                            }
                        }
                    }
                    .bringIntoViewRequester(requester)
                    .border(
                        border = if (isFocused)
                            BorderStroke(2.dp, focusBorderColor)
                        else BorderStroke(0.dp, colorResource(id = R.color.transparent)), shape = shapeSettings
                    )
                    .drawBehind {
                        // Thin outline while the field is not focused
                        if (!isFocused) {
                            drawRoundRect(
                                color = unFocusBorderColor,
                                cornerRadius = CornerRadius(8.dp.value, 8.dp.value),
                                style = Stroke(3f)
                            )
                        }
                    }
                    .background(backgroundColor),
                value = passwordText.text,
                onValueChange = { newText ->
                    passwordText = TextFieldValue(newText)
                },
                textStyle = TextStyle(fontSize = 14.sp),
                trailingIcon = { PasswordVisibilityIconButtonLambda(passwordVisibleState)() },
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.clearFocus()
                }),
                maxLines = 1,
                placeholder = { PasswordPlaceholderLambda(model)() },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = backgroundColor,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = if (model.isValidated == true) colorResource(
                        id = R.color.colorPetrolBright
                    )
                    else colorResource(id = R.color.transparent),
                    disabledLabelColor = Color.Gray
                )
            )

            // The error box shows only when isValidated is exactly false. A null result
            // shows neither the error nor the validated indicator colour.
            if (model.isValidated == false) {
                // Shows model.errorMessage with an error icon on the result_lost colour, 16 dp
                // below the field.
                ErrorComposable(
                    model.errorMessage,
                    R.color.result_lost,
                    R.drawable.error_message,
                    Modifier.padding(top = 16.dp)
                )
            }
            // Keyed on the whole TextFieldValue; since each edit builds a new value with default
            // selection, the effect restarts only when the text changes. Blank text is skipped, so
            // typing a, then b, then deleting both emits a, ab, a, and nothing for the empty
            // field. emit on a default MutableSharedFlow suspends until current collectors take
            // the value, and drops it when there are none.
            LaunchedEffect(passwordText) {
                passwordText.text.takeIf { it.isNotBlank() }?.let {
                    (pipelines as LoginPipeLines).password.emit(it)
                }
            }
        }

    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun UsernameComposable(
        model: UserNameInputModel,
        requester: BringIntoViewRequester,
        coroutineScope: CoroutineScope
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                LabelComposable(stringResource(id = R.string.username_hint), "")
            }
            // Per-field focus flag, as in the password field, driving the border, outline and
            // background.
            var isFocused by remember { mutableStateOf(false) }
            val shapeSettings = RoundedCornerShape(8.dp)
            val unFocusBorderColor = colorResource(id = model.unFocusedBorderColor)
            val focusBorderColor = colorResource(id = model.focusedColorBorder)
            // Seeded once from model.value with null as empty, and not reset by later models.
            var userText by remember {
                mutableStateOf(TextFieldValue(model.value ?: ""))
            }
            // Read here during composition because the Next action runs outside it.
            val focusManager = LocalFocusManager.current
            var backgroundColor =
                colorResource(id = if (isFocused) model.backGroundFocusColor else model.backGroundUnFocusColor)
            // No keyboard type or visual transformation is set, so input shows as typed; the Next
            // action moves focus down to the password field.
            BasicTextFieldComposable(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .clip(shapeSettings)
                    .semantics(mergeDescendants = false) {
                        contentDescription = model.semanticsText
                    }
                    .bringIntoViewRequester(requester)
                    .onFocusChanged {
                        isFocused = it.isFocused
                        // Gaining focus launches bringIntoView on the shared requester from the
                        // passed scope, because onFocusChanged cannot suspend.
                        if (it.isFocused) {
                            coroutineScope.launch {
                                requester.bringIntoView()
                            }
                        }
                    }
                    .border(
                        border = if (isFocused)
                            BorderStroke(2.dp, focusBorderColor)
                        else BorderStroke(0.dp, colorResource(id = R.color.transparent)), shape = shapeSettings
                    )
                    .drawBehind {
                        // Thin outline while the field is not focused
                        if (!isFocused) {
                            drawRoundRect(
                                color = unFocusBorderColor,
                                cornerRadius = CornerRadius(8.dp.value, 8.dp.value),
                                style = Stroke(3f)
                            )
                        }
                    }
                    .background(backgroundColor),
                value = userText.text,
                onValueChange = { newText ->
                    userText = TextFieldValue(newText)
                },
                textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }),
                maxLines = 1,
                placeholder = { UsernameHintContent(model)() },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = backgroundColor,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledLabelColor = Color.Gray
                )
            )

            // Keyed on the text string, so it restarts only when the string changes. Blank text is
            // skipped, so clearing the field leaves the last non-blank username as the latest
            // emitted value.
            LaunchedEffect(userText.text) {
                userText.text.takeIf { it.isNotBlank() }?.let {
                    (pipelines as LoginPipeLines).username.emit(it)
                }
            }
        }

    }
}
