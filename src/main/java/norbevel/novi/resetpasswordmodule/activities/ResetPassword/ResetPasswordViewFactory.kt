/*
 * Renders the reset-password screen with Jetpack Compose from a ViewState. Loading shows a
 * spinner, Error fills the screen with red, and Loaded builds a scaffold: a top bar with a logo
 * and a close control, and a scrollable body with a title, the password field and the submit
 * button. User actions leave through the shared pipelines object: the close tap posts to
 * pipelines.finishTapped, every non-blank text change is emitted on pipelines.emailStream, and a
 * button press runs ButtonLayoutClickAction. Results come back as values read from the model
 * during composition: the rule and field validation states, and the button's isEnable and
 * errorMessage. One BringIntoViewRequester is created in InitComposable and handed down to the
 * password field.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.PasswordInputModel
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel
import norbevel.novi.resetpasswordmodule.activities.models.TextFieldValidationState
import norbevel.novi.shared_module.common_views.LoadingComposable
import norbevel.novi.shared_module.common_views.SimpleFlowRow
import norbevel.novi.shared_module.extensions.openSansFamily

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Screen factory typed by BaseViewFactory on ResetPasswordPipelines and
 * ResetPasswordViewFactoryModel. The pipelines passed to the constructor go to the base class, and
 * the composables below reach them as pipelines to send user events out.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
class ResetPasswordViewFactory(pipelines: ResetPasswordPipelines) :  BaseViewFactory<ResetPasswordPipelines, ResetPasswordViewFactoryModel>(pipelines) {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun handleState(viewstate: ViewState<out ResetPasswordViewFactoryModel>) {

        // Each branch tests the concrete ViewState subtype. The Loaded branch is smart-cast, so
        // viewstate.result is typed as the model. Any other subtype falls to the empty else branch
        // and draws nothing.
        when {
            viewstate is ViewState.Loading -> {
                LoadingComposable()
            }

            viewstate is ViewState.Loaded<ResetPasswordViewFactoryModel> -> {
                InitComposable(viewstate.result)
            }

            // Errors give only a full-screen red surface. It shows no text, and no action is wired
            // to it.
            viewstate is ViewState.Error -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),

                    color = Color.Red
                ) {}
            }

            else -> {

            }
        }


    }


    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun InitComposable(castedData : ResetPasswordViewFactoryModel) {

        // The requester is remembered, so recompositions keep the same instance. It goes through
        // ScaffoldView and MainView to PasswordComposable, whose focus handler calls bringIntoView
        // on it.
        val requester = remember { BringIntoViewRequester() }
        ScaffoldView(castedData, requester)
    }



    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun ScaffoldView(
        model : ResetPasswordViewFactoryModel,
        requester : BringIntoViewRequester
    ) {

        // The scaffold state is remembered across recompositions, and its drawer state starts at
        // DrawerValue.Open.
        val state = rememberScaffoldState(
            rememberDrawerState(DrawerValue.Open)
        )

        rememberScrollState(0)

        // The top bar is 72dp tall in the dark grey primary color. The content lambda receives the
        // scaffold's inner paddings and applies them first, so the body begins below the bar. It
        // then adds a 1dp gap before the white background.
        Scaffold(
            scaffoldState = state,
            topBar = {

                TopAppBar(
                    modifier = Modifier
                        .height(72.dp)
                        .fillMaxWidth(),
                    backgroundColor = colorResource(id = R.color.colorPrimaryGreyDark)
                ) {

                    // Draws the centered logo and the tappable close icon inside the bar's full
                    // size.
                    TopCloseButton()
                }

            },
            content = { paddings ->

                Box(
                    modifier = Modifier
                        .padding(paddings)
                        .padding(top = 1.dp)
                        .background(color = Color.White)
                        .fillMaxSize()
                ) {

                    MainView(model, requester)

                }

            }
        )

    }

    @Composable
    internal fun TopCloseButton() {

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {

            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_logo_toolbar_n),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.Center)
            )

            // The padding comes before clickable in the chain, so the 26dp end and 18dp bottom
            // spacing lies outside the tap area. Only the icon row itself reacts to touches.
            Row(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 26.dp,
                        bottom = 18.dp
                    )
                    .align(Alignment.BottomEnd)
                    .clickable(onClick = remember(this@ResetPasswordViewFactory) {
                        {
                            // The click lambda is remembered with the factory as its key, so
                            // recomposition does not rebuild it. A tap posts Unit: the value
                            // carries nothing, and the posting alone signals the close.
                            pipelines.finishTapped.postValue(Unit)
                        }
                    }),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.close_ic),
                    modifier = Modifier.padding(4.dp),
                    contentDescription =  null,

                )
            }
        }

    }



    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun MainView(
        model : ResetPasswordViewFactoryModel,
        requester : BringIntoViewRequester
    ) {

        // Padding comes before verticalScroll, so the 20dp bottom gap stays fixed outside the
        // scrolling viewport. The title, field and button scroll inside it together.
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxSize()
                .padding(
                    bottom = 20.dp
                )
                .verticalScroll(rememberScrollState()),
        ) {

            Column(
                modifier = Modifier
                    .padding(start = 32.dp, top = 20.dp, end = 32.dp),
            ) {

                // This scope is bound to the composition, so bringIntoView calls launched from the
                // focus handler are cancelled when the screen leaves composition.
                val scope = rememberCoroutineScope()
                TitleComposable()

                // Both sections are optional. A null passwordInputModel omits the field, and a
                // null buttonModel omits the button row.
                model.passwordInputModel?.let {

                    PasswordComposable(it, requester, scope)
                }


                model.buttonModel?.let {
                    Row(
                        modifier = Modifier
                            .padding(top = 32.dp),
                    ) {

                        ButtonLayout(it)

                    }
                }



            }



        }


    }

    // Validates the password once the field loses focus
    internal suspend fun onPasswordFocusLost() {
        // Suspends, so it must be called from a coroutine. It passes the factory itself to
        // passwordEmailStreamValidation.
        passwordEmailStreamValidation(this)
    }

    @Composable
    private fun TitleComposable() {

        Column(
            modifier = Modifier
        ) {


            // The same string resource is reused as the submit button's label in ButtonLayout.
            Text(
                stringResource(R.string.set_new_password_title_reset_pass),
                fontSize =  24.sp,
                fontFamily = openSansFamily,
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontWeight = FontWeight.Bold,

                )

        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun PasswordComposable(
        model : PasswordInputModel,
        requester : BringIntoViewRequester,
        scope : CoroutineScope
    ) {

        // rememberSaveable keeps the flag across configuration changes. It starts false, so the
        // text is masked by PasswordVisualTransformation.
        var passwordVisible by rememberSaveable { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {

            ValidationTitleComposable(model)


            // Plain remember, so the focus flag resets when the activity is recreated. It drives
            // the border, the underline and the background color below.
            var isFocused by remember { mutableStateOf(false) }
            val shape = RoundedCornerShape(8.dp)
            // The unfocused colors come from model functions, while the focused ones are model
            // properties. Both are resolved to Color on each composition.
            val unFocusedColor = colorResource(id = model.unFocusedBorderColor())
            val focusedColor = colorResource(id = model.focusedColorBorder)

            // Seeded from model.value, or an empty string when it is null. The remember has no
            // key, so later changes to model.value do not replace text already typed.
            var text by remember { mutableStateOf(TextFieldValue(model.value ?: "")) }

            // The red error banner appears above the field only while validationState holds
            // INVALID. VALID and any other state hide it.
            if (model.validationState.value == TextFieldValidationState.INVALID)
                ErrorComposable(
                    stringResource(id = R.string.reset_password_error_reset_pass),
                    R.color.result_lost,
                    R.drawable.error_message,
                )

            // Clip runs before the border and the drawing, so both follow the 8dp rounded shape.
            // When focused, the field gets a 2dp border in the focused color. Otherwise it gets a
            // 0dp transparent border plus the underline drawn below.
            val modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .clip(shape)
                .onFocusEvent {
                    // keep the focused field visible, e.g. above the keyboard
                    if (it.isFocused) {
                        scope.launch { requester.bringIntoView() }
                    }
                }
                .onFocusChanged { isFocused = it.isFocused }
                .border(
                    if (isFocused) BorderStroke(2.dp, focusedColor) else BorderStroke(
                        0.dp,
                        colorResource(id = R.color.transparent)
                    ), shape = shape
                )
                .drawBehind {
                    // underline in the unfocused border color
                    if (!isFocused) {
                        // 1dp is converted to pixels. At density 2.0 the stroke is 2px.
                        val strokeWidth = 1.dp.toPx()
                        // The y value sits half a stroke above the bottom edge, so the whole line
                        // stays inside the clipped area. For the 50dp field at density 2.0, the
                        // height is 100px and y is 99px, which covers rows 98 to 100.
                        val y = size.height - strokeWidth / 2
                        drawLine(unFocusedColor, Offset(0f, y), Offset(size.width, y), strokeWidth)
                    }
                }

            // Used by the IME Next action to move focus downward to the next focusable element.
            val focusManager = LocalFocusManager.current
            // The same color is set both as a background modifier and as the text field's
            // backgroundColor, so the two always match.
            val backgroundColor = if (isFocused) {
                colorResource(
                    model.backGroundFocusColor
                )
            } else {
                colorResource(
                    model.backGroundUnFocusColor()
                )
            }

            // The field receives only the plain string. Each edit is wrapped in a fresh
            // TextFieldValue, which changes text.text and so restarts the LaunchedEffect below.
            BasicTextFieldComposable(
                value = text.text,
                onValueChange = { it ->
                    text = TextFieldValue(it)
                },
                modifier = modifier
                    .background(backgroundColor),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = backgroundColor,
                    cursorColor = Color.Black,
                    disabledLabelColor = Color.Gray,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                textStyle = TextStyle(fontSize = 14.sp),
                trailingIcon = {

                    if (passwordVisible) {


                    } else {


                    }


                },
                singleLine = true,
                placeholder = {
                    Text(model.title)
                },
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
            )


            // The effect is keyed on the text, so each change cancels the previous run and starts
            // a new one. The block is remembered once per factory, but it reads the text state
            // when it runs, so it always sees the latest value.
            LaunchedEffect(
                key1 = text.text,
                block = remember<suspend CoroutineScope.() -> Unit>(this@ResetPasswordViewFactory) {
                    {
                        // Blank input, whether empty or only spaces, is never emitted, so clearing
                        // the field sends nothing. Typing "Ab1" emits "A", then "Ab", then "Ab1",
                        // unless a newer keystroke cancels a pending emit first.
                        if (text.text.isNotBlank()) {
                            pipelines.emailStream.emit(text.text)
                        }
                    }
                },
            )
        }
    }

    @Composable
    private fun ErrorComposable(
        errorText : String,
        errorBackgroundColor: Int,
        errorIc: Int
    ) {

        // Clip comes before background, so the banner color fills a 4dp rounded rectangle. The
        // bottom padding sits outside the clip and leaves a 4dp gap above the field.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color = colorResource(id = errorBackgroundColor)),
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(4.dp)
            ) {
                // The icon is cropped into a 16dp square, 4dp from the banner's start.
                Image(
                    painter = painterResource(errorIc),
                    modifier = Modifier
                        .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .size(16.dp),
                    contentDescription = "",
                    contentScale = ContentScale.Crop
                )

                Text(
                    errorText,
                    fontSize = 11.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                )
            }

        }

    }

    @Composable
    private fun ValidationTitleComposable(model: PasswordInputModel) {

            // The three rule rows are start-aligned, with 16dp of padding above and 8dp below,
            // before the error banner and the field.
            SimpleFlowRow(
                Modifier
                    .padding(
                        top = 16.dp,
                        bottom = 8.dp,
                    ),
                Alignment.Start
            ) {

                         // One row per rule of the password: length, uppercase letter, number.
                         ValidationStateView(state = model.lengthValidationState.value, message = stringResource(R.string.pass_reset_val_title_items_one))
                         ValidationStateView(state = model.upperCaseValidationState.value, message = stringResource(R.string.pass_reset_val_title_items_two))
                         ValidationStateView(state = model.numberValidationState.value, message = stringResource(R.string.pass_reset_val_title_items_three))

                }

    }

    @Composable
    private fun ValidationStateView(
        modifier: Modifier = Modifier,
        state : TextFieldValidationState,
        message : String,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            // Only VALID shows the success icon. INVALID and any other state show the pending
            // icon.
            Image(
                painter = painterResource(when(state) {
                    TextFieldValidationState.VALID -> R.drawable.success_icon
                    else -> R.drawable.ic_pending_validation
                }),
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                    .size(14.dp),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )

            Text(
                message,
                fontSize = 12.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = R.color.colorPrimaryGreyDark),

                )

        }
    }



    @Composable
    fun ButtonLayout(
        buttonModel : ResetButtonModel
    ){
        Column(
            modifier = Modifier
                .background(color = Color.White),
        )
        {


            if (!buttonModel.isVerified) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
                ) {

                }
            }

            // The row appears only while errorMessage holds a value. The second read falls back to
            // "Error" if it is null by then.
            if (buttonModel.errorMessage.value != null) {

                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
                ) {

                    // A transparent background is used here, unlike the field's banner, which uses
                    // the result_lost color.
                    ErrorComposable(
                        buttonModel.errorMessage.value ?: "Error",
                        R.color.transparent,
                        R.drawable.error_message,
                    )

                }
            }

            // The button is always enabled. isEnable only dims the background and label to 40%
            // alpha, so clicks still arrive while it looks disabled. Each click builds a new
            // ButtonLayoutClickAction from the model and the factory, then invokes it.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                    .height(48.dp),
                enabled = true,
                elevation = null,
                colors = ButtonDefaults.buttonColors(if (buttonModel.isEnable.value) colorResource(
                    id = R.color.colorPetrolDark
                ) else colorResource(id = R.color.colorPetrolDark).copy(alpha = 0.4f)),
                onClick = {
                    ButtonLayoutClickAction(buttonModel, this@ResetPasswordViewFactory).invoke()
                },
                content = {

                    Text(
                        stringResource(R.string.set_new_password_title_reset_pass),
                        fontFamily = openSansFamily,
                        color = if (buttonModel.isEnable.value) Color.White else Color.White.copy(alpha = 0.4f),
                    )
                }
            )

        }

    }
}
