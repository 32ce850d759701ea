/*
 * Builds the Compose screen where a user asks for a password-reset token by email or phone, and
 * sends taps and typed input to ResetRequestTokenPipelines. handleState chooses a loading, loaded
 * or red error screen from the ViewState. A loaded model passes through InitComposable,
 * ScaffoldView and ScaffoldContentView into ScaffoldViewContent, which picks the form (MainView)
 * or a success or error view from submitState. The form draws only the input models that are
 * non-null. Each field keeps its own text and focus in remembered state and emits non-blank text
 * to a pipeline stream. fromRedeemError is a plain property, not Compose state, so it must be set
 * before the form composes.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.EmailInputModel
import norbevel.novi.resetpasswordmodule.activities.models.PhoneInputModel
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel
import norbevel.novi.resetpasswordmodule.activities.models.TextFieldValidationState
import norbevel.novi.shared_module.common_views.LoadingComposable
import norbevel.novi.shared_module.extensions.openSansFamily
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel

import kotlin.collections.emptyList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import novi.norbevel.library.account.models.RegisterOptionModel

/**
 * Sample screen built from hand-written models. apply sets fromRedeemError before InitComposable
 * runs, so the expired-token banner is drawn above an email field, a phone field with one option,
 * and a button whose second argument is true.
 */
@Composable
fun DefaultPreview() {
    ResetRequestTokenViewFactory(
        pipelines = ResetRequestTokenPipelines()
    ).apply {
        // Set here, before composition, because MainView reads this plain property only while it
        // composes. Changing it later would not by itself trigger a redraw.
        this.fromRedeemError = true
    }.InitComposable(
        castedData = ResetRequestTokenViewFactoryModel(
            emailInputModel = EmailInputModel(
                hint = "Email hint",
                title = "Email",
                additionInfosId = R.string.response_code
            ),
            phoneInputModel = PhoneInputModel(
                hint = "Phone hint",
                title = "Phone",
                additionInfosId = R.string.app_name,
                emptyList(),
                listOf(
                    RegisterOptionModel(
                        sysname = "brsysnane",
                        caption = "+55",
                        value = "198"
                    )
                ),
                null,
                "+30"
            ),
            buttonModel = ResetButtonModel(R.string.app_name, true)
        )
    )
}

/**
 * Holds the pipelines instance passed to BaseViewFactory. The close and finish taps, the
 * contact-support taps and both field streams are all sent to that instance.
 */
@OptIn(ExperimentalFoundationApi::class)
class ResetRequestTokenViewFactory(pipelines: ResetRequestTokenPipelines) :
    BaseViewFactory<ResetRequestTokenPipelines, ResetRequestTokenViewFactoryModel>(pipelines) {

    /**
     * Turns the ViewState into a screen. Loading shows the loading composable, Loaded casts its
     * result to the screen model and builds the form, Error fills the screen with a plain red
     * surface, and any other state draws nothing. The cast throws if Loaded carries a result of
     * another type.
     */
    @Composable
    override fun handleState(viewstate: ViewState<out ResetRequestTokenViewFactoryModel>) {
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable()
            }

            is ViewState.Loaded -> {
                InitComposable(castedData = viewstate.result as ResetRequestTokenViewFactoryModel)
            }

            is ViewState.Error -> {
                // The error state shows only a full-size red surface, with no text and no buttons.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Red
                ) { }
            }
            else -> {}
        }
    }

    /**
     * Entry point for a ready model, also used directly by DefaultPreview. The
     * BringIntoViewRequester is remembered, so one instance survives recompositions and is shared
     * down to the email and phone fields. Both fields call bringIntoView on it when they gain
     * focus.
     */
    @Composable
    fun InitComposable(castedData: ResetRequestTokenViewFactoryModel) {
        var requester = remember { BringIntoViewRequester() }

        ScaffoldView(model = castedData, requester = requester)
    }

    /**
     * Wraps the content in a Scaffold whose 72 dp top bar holds the logo and the close button.
     * BoxWithConstraints measures the space the Scaffold leaves for its content slot and hands
     * that maxHeight down as the content's minimum height.
     */
    @Composable
    private fun ScaffoldView(
        model: ResetRequestTokenViewFactoryModel,
        requester: BringIntoViewRequester
    ) {

        val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(initialValue = DrawerValue.Open))
        rememberScrollState()
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp),
                    backgroundColor = colorResource(id = R.color.colorPrimaryGreyDark),
                    content = {
                        TopCloseButton()
                    }
                )
            },
            content = {
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // maxHeight is the height constraint of the Scaffold content slot below the bar,
                // read through the BoxWithConstraints receiver.
                ScaffoldContentView(model = model, requester = requester, maxHeight = this@BoxWithConstraints.maxHeight)
            }}
        )
    }

    // The content area under the top bar, at least as tall as the space left: the view that
    // matches the submit state.
    @Composable
    private fun ScaffoldContentView(
        model: ResetRequestTokenViewFactoryModel,
        requester: BringIntoViewRequester,
        maxHeight: Dp
    ) {
        // heightIn(min) lets the box grow taller than the visible area but never shorter, so the
        // chosen view always starts at least one content-slot tall.
        Box(modifier = Modifier.heightIn(min = maxHeight)) {
            // The content class is called directly with empty PaddingValues, so no Scaffold
            // padding is applied. Its only offset is its own 1 dp top gap.
            ScaffoldViewContent(model, this@ResetRequestTokenViewFactory, requester).invoke(PaddingValues())
        }
    }

    /**
     * Fills the top bar with two elements in one box. The logo is centred, and the close icon is
     * anchored bottom-end, 26 dp from the end and 18 dp from the bottom. The whole icon row is the
     * click target.
     */
    @Composable
    internal fun TopCloseButton() {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            // Logo
            Image(
                painter = painterResource(id = R.drawable.ic_logo_toolbar_n),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.Center)
            )
            // Close button: signals the pipelines to finish the screen
            Row(modifier = Modifier
                .padding(end = 26.dp, bottom = 18.dp)
                .align(Alignment.BottomEnd)
                .clickable {
                    (pipelines as ResetRequestTokenPipelines).finishTapped.postValue(Unit)
                }) {
                Image(
                    painter = painterResource(R.drawable.close_ic),
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp)
                )
            }
        }
    }


    /**
     * composable that consists of Column and some other Compose variables
     * used to render UI
     */
    @Composable
    fun MainView(model: ResetRequestTokenViewFactoryModel, requester: BringIntoViewRequester) {

        // Column represents main view of ResetRequestToken module
        // to scroll inside module use verticalScroll(rememberScrollState)
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .verticalScroll(rememberScrollState()),
        ) { // MainView

            // Column serves as container Compose variable for subviews:
            // TitleComposable(), EmailComposable() & PhoneComposable()
            Column(
                modifier = Modifier
                    .padding(start = 32.dp, top = 20.dp, end = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Created once per composition of this column and passed to both fields. They need
                // a coroutine scope because bringIntoView is a suspend call made from focus
                // callbacks.
                val coroutineScope = rememberCoroutineScope()

                // If fromRedeemError flag is true will display Error View
                // to informing user to go back and select another option
                if (fromRedeemError) {
                    // Drawn first, so the banner sits above the title and pushes the rest of the
                    // form down.
                    redeemError()
                }
                // Reset Token View Title
                TitleComposable()

                // Subtitle line directly under the title, 3 dp below it.
                Text(
                    modifier = Modifier.padding(top = 3.dp),
                    text = stringResource(R.string.reset_pass_fields_title_reset_pass),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily,
                    color = colorResource(id = R.color.colorPrimaryGreyDark)
                )

                // If emailInputModel exists pass it in EmailComposable()
                // to construct labeled email field
                if (model.emailInputModel != null) {
                    // The !! is needed because emailInputModel is a var, so the null check above
                    // does not smart-cast it. The check guarantees it is non-null at this point.
                    EmailComposable(model.emailInputModel!!, requester, coroutineScope)
                }

                // If phoneInputModel exists pass it in PhoneComposable()
                // to construct labeled phone field
                if (model.phoneInputModel != null) {
                    // Placed after the email field, so ImeAction.Next on the email keyboard moves
                    // focus down to this field. The !! follows the same null check as the email
                    // field.
                    PhoneComposable(model.phoneInputModel!!, requester, coroutineScope)
                }

                // The submit area is added only when a button model is present. With no input
                // models and no button, the form holds just the title and the subtitle.
                if (model.buttonModel != null) {
                    Row(
                        modifier = Modifier.padding(top = 32.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The Row adds a 32 dp gap between the last field and the submit area.
                        ButtonLayout(buttonModel = model.buttonModel!!)
                    }
                }
            }
        }
    }

    /**
     * The setter also keeps isShowErrorView equal to the negation of this flag. For example,
     * setting true makes isShowErrorView false, and both defaults (false and true) already satisfy
     * this.
     */
    internal var fromRedeemError: Boolean = false
        set(value) {
            field = value
            isShowErrorView = !field
        }

    private var isShowErrorView: Boolean = true

    /**
     * Shows the "token expired, choose another option" banner above the form when the screen was
     * opened after a failed redeem.
     */
    fun setFromRedeemError(show: Boolean) {
        // Same effect as assigning the property, including the update of isShowErrorView.
        fromRedeemError = show
    }


    /**
     * Shown when submitState is Success. It draws the title, a success icon beside the reset-link
     * heading, the check-inbox text, and a full-width finish button. That button posts to
     * finishTapped, the same signal as the close icon in the top bar.
     */
    @Composable
    fun SucessSubmitView(){
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(start = 32.dp, end = 32.dp, top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            TitleComposable()

            Row(modifier = Modifier.padding(top = 38.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // ContentScale.Crop fills the 20 dp square, cropping the icon if it is not square.
                Image(painter = painterResource(id = R.drawable.success_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                    contentScale = ContentScale.Crop)

                Text(text = stringResource(R.string.reset_link_title_reset_pass),
                    color = (colorResource(id = R.color.colorPrimaryGreyDark)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily)
            }
            Text(text = stringResource(R.string.check_inbox_message_reset_pass),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily)

            // A flat full-width button with a 48 dp height on a grey background at 10% alpha,
            // matching the error views' button.
            Button(onClick = {
                                  (pipelines as ResetRequestTokenPipelines).finishTapped.postValue(Unit)
                },
                enabled = true,
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp)
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.grey_main_color).copy(0.1f))) {
                Text(text = stringResource(R.string.verify_otp_finish_btn),
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    color = colorResource(R.color.colorPrimaryGreyDark),
                    fontFamily = openSansFamily)
            }

        }
    }


    lateinit var model: ResetRequestTokenViewFactoryModel

    // Shows the error title, the description filled with the countdown and a contact-support button
    @Composable
    fun ErrorSubmitViewCountDown(
            data: ResetRequestTokenViewFactoryModel,
            titleResID: Int,
            descrResID: Int
    ) {
        // A null counter becomes an empty string, so the format argument passed with descrResID is
        // never null. Because counter is Compose state, updating it recomposes this text; for
        // example, a counter of "42" is passed as the format argument of descrResID.
        val countDown = data.counter.value ?: ""
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                start = 32.dp,
                top = 20.dp,
                end = 32.dp
            ),
        ) {
            TitleComposable()
            Row(
                modifier = Modifier
                    .padding(
                        top = 38.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painter = painterResource(id = R.drawable.error_message),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                    contentScale = ContentScale.Crop,
                    )
                Text(
                    text = stringResource(id = titleResID),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily
                )
            }
            Text(
                text = stringResource(id = descrResID, countDown) ,
                modifier = Modifier
                    .padding(top = 8.dp),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            )
            // Posts to contactCS, like the fixed error view. elevation = null draws the button
            // flat with no shadow.
            Button(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .height(48.dp),
                onClick = {
                    pipelines.contactCS.postValue(Unit)
                },
                enabled = true,
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.grey_main_color).copy(alpha = 0.10f),
                )
            ) {
                // The label is drawn through ButtonBase, in the dark grey primary colour at 13 sp
                // bold.
                ButtonBase(title = stringResource(id = R.string.contact_support), color = colorResource(id = R.color.colorPrimaryGreyDark))
            }
        }
    }

    // Label of a full-width grey button
    @Composable
    private fun ButtonBase(title: String, color: Color) {
        Text(
            title,
            style = TextStyle(
                color = color,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        )
    }


    /**
     * Fixed error layout used by the CoolDown, Inactive and AttemptsLocked states. It shows the
     * title, an error icon with the titleResID heading, the descrResID text with no format
     * arguments, and a contact-support button that posts to contactCS.
     */
    @Composable
    fun ErrorSubmitView(titleResID: Int, descrResID: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 32.dp, end = 32.dp, top = 20.dp)
        ) { // start Col
            TitleComposable()
            // Error icon and title
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(top = 38.dp)
            ) { // Start row1
                Image (
                    painter = painterResource(id = R.drawable.error_message),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,            // crop the image if it's not a square
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp)
                )
                Text(text = stringResource(id = titleResID),
                     color = colorResource(R.color.colorPrimaryGreyDark),
                     fontSize = 14.sp,
                     fontWeight = FontWeight.Bold,
                     fontFamily = openSansFamily)
            } // End Row 1
            Text(
                text = stringResource(id = descrResID),
                modifier = Modifier
                    .padding(top = 8.dp),
                color = colorResource(R.color.colorPrimaryGreyDark),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            )

            // The contact-support button: its label on a grey background at 10% alpha.
            Button(
                onClick = {
                    (pipelines as ResetRequestTokenPipelines).contactCS.postValue(Unit)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .height(48.dp),
                enabled = true,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.grey_main_color).copy(alpha = 0.1f) ),
                content = ComposableSingletonsResetRequestTokenViewFactoryKt.lambda_3
            )
        } // end col
    }


    /**
     * Banner shown above the title when fromRedeemError is set. It holds an error icon and the
     * token-expired text on a rounded light grey strip, 32 dp below the form's top padding and 36
     * dp above the title. Clipping before the background keeps the colour inside the 4 dp corners.
     */
    @Composable
    private fun redeemError(){
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 36.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.grey_light_ten_percent_trans))
        ) { // start Row
            Image(
                painter = painterResource(id = R.drawable.error_message),
                contentDescription = "",
                contentScale = ContentScale.Crop,            // crop the image if it's not a square
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                    .size(20.dp)
            )
            Text(
                text = stringResource(id = R.string.reset_token_expire_reset_pass),
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                style = TextStyle(
                    color = colorResource(R.color.colorPrimaryGreyDark),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily
                )
            )
        } // end Row
    }


    // Draws the reset password title.
    @Composable
    private fun TitleComposable() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.reset_password_title_reset_pass),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        }
    }


    private lateinit var navController: NavController

    private var resetRequestTokenUI = listOf<UIComposable>()

    val inputEmailModel = EmailInputModel()

    val submitButtonModel = ButtonModel()

    /**
     * Reads the per-field focus flag. Reading .value during composition or drawing subscribes to
     * it, so a focus change redraws the border and the background.
     */
    private fun isEmailFocused(checkEmailFocus : MutableState<Boolean>): Boolean = checkEmailFocus.value

    /**
     * Called from onFocusChanged with hasFocus, so the flag stays true while the field or any
     * child of it holds focus.
     */
    private fun setEmailFocused(checkEmailFocus : MutableState<Boolean>, v: Boolean) {
        checkEmailFocus.value = v
    }

    /**
     * Labelled email field: a label row, an optional error banner, then the text field. The
     * field's text and focus flag live in state remembered inside this call. Focus switches the
     * border, the background colour and what is drawn behind the field. Typing updates only the
     * local text, and each non-blank text is emitted to emailStream.
     */
    @Composable
    private fun EmailComposable(
        model: EmailInputModel,
        emailIntoViewRequester: BringIntoViewRequester,
        scope: CoroutineScope
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                Modifier
                    .padding(
                        start = 0.dp,
                        top = 32.dp,
                        end = 0.dp,
                        bottom = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ){
                LabelComposable(model.title, stringResource(model.additionInfosId))
            }
            var checkEmailFocus = remember{mutableStateOf(false)}
            val shape = RoundedCornerShape(8.dp)

            val unFocusedBorderColor = colorResource(model.unFocusedBorderColor())
            val focusedBorderColor = colorResource(model.focusedColorBorder)

            // model.value seeds the text only on the first composition. remember has no key here,
            // so later changes to model.value are not picked up while this field stays in the
            // composition.
            var emailValue by remember {
                mutableStateOf(TextFieldValue(text = model.value ?: ""))
            }

            // The banner message is chosen in this order: errorMessage, then the empty-field text
            // when nothing is typed, then the errorMessageResID resource, then the generic error.
            // For example, INVALID with no errorMessage and the typed text "a@b" shows the
            // errorMessageResID string, or the generic error if that is null.
            if(model.validationState.value == TextFieldValidationState.INVALID) {
                val msgError = model.errorMessage.value ?: if(emailValue.text.isEmpty()) stringResource(
                    R.string.empty_field
                ) else stringResource(model.errorMessageResID.value ?: R.string.generic_error_title_reset_pass)
                ErrorComposable(msgError, R.color.result_lost, R.drawable.error_message)
            }

            val focusManager = LocalFocusManager.current

            // The background follows the focus flag. It changes on the recomposition caused when
            // setEmailFocused writes the flag.
            val backgroundColor = colorResource(
                if (isEmailFocused(checkEmailFocus))
                    model.backGroundFocusColor
                else model.backGroundUnFocusColor()
            )

            BasicTextFieldComposable(
                value = emailValue.text,
                onValueChange = {
                    emailValue = emailValue.copy(text = it)
                },

                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .clip(shape)
                    .onFocusEvent {
                        // Acts only on focus-gain events; losing focus does nothing here.
                        if(it.isFocused) {
                            // bringIntoView suspends, so it is launched in the shared scope
                            // instead of being called from the callback.
                            scope.launch {
                                emailIntoViewRequester.bringIntoView()
                            }
                        }
                    }
                    .onFocusChanged {
                        // Writing the flag here is what switches the border, background and
                        // drawn-behind content on focus changes.
                        setEmailFocused(checkEmailFocus, it.hasFocus)
                    }
                    .border(
                        if(isEmailFocused(checkEmailFocus)) BorderStroke(
                            width = 2.dp,
                            color = focusedBorderColor
                        ) else BorderStroke(
                            width = 0.dp,
                            color = colorResource(norbevel.novi.reset_password.R.color.transparent)
                        ),
                        shape = shape
                    )
                    .drawBehind {
                        // A new EmailUnderline is built on every draw and invoked on this
                        // DrawScope. It receives the unfocused colour and the focus state object
                        // itself, not its current value.
                        EmailUnderline(unFocusedBorderColor, checkEmailFocus).invoke(this)
                    }
                    .background(backgroundColor),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                ),
                maxLines = 1,
                textStyle = TextStyle(
                    fontSize = 14.sp
                ),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = backgroundColor,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledLabelColor = Color.Gray
                ),
                placeholder = {
                    EmailHint(model).invoke()
                }
            )

            // Publish the entered email whenever it changes and is not blank
            LaunchedEffect(key1 = emailValue.text) {
                // Keyed on the text, so each edit cancels the previous effect and starts a new
                // one, and a pending emit from an older text is dropped. Blank text, including the
                // initial empty value, is never emitted, so clearing the field sends nothing.
                if(emailValue.text.isNotBlank()) (pipelines as ResetRequestTokenPipelines).emailStream.emit(emailValue.text)
            }
        }
    }

    /**
     * Phone counterpart of the email field, with the same label, error banner and field structure,
     * and its focus and colour logic written inline. When unfocused it draws a 1 dp rounded
     * outline behind the field. It tracks isFocused rather than hasFocus, shows extraInfo as a
     * trailing text when that is non-null, and uses the title as its placeholder. Non-blank text
     * is emitted to phoneNumberStream.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun PhoneComposable(
        phone: PhoneInputModel,
        bringBottomMenuRequester: BringIntoViewRequester,
        scope: CoroutineScope
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.padding(top = 32.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelComposable(phone.title, stringResource(id = phone.additionInfosId))
            }
            val hasFocus = remember { mutableStateOf(false) }
            val textFieldShape = RoundedCornerShape(8.dp)
            val unFocusedColorBorder = colorResource(id = phone.unFocusedBorderColor())
            val focusedColorBorder = colorResource(id = phone.focusedColorBorder)
            // Seeded once from phone.value; remember has no key, so later changes to phone.value
            // are not reflected.
            val textFieldValue = remember { mutableStateOf(TextFieldValue(phone.value ?: "")) }

            // The message is chosen in the same order as for the email field: errorMessage, the
            // empty-field text, the errorMessageResID resource, then the generic error.
            if (phone.validationState.value == TextFieldValidationState.INVALID) {
                ErrorComposable(
                    errorText = phone.errorMessage.value ?: if (textFieldValue.value.text.isEmpty()) {
                        stringResource(id = R.string.empty_field)
                    } else {
                        stringResource(
                            id = phone.errorMessageResID.value ?: R.string.generic_error_title_reset_pass
                        )
                    },
                    background = R.color.result_lost,
                    errorImage = R.drawable.error_message
                )
            }

            // The base modifier holds the size, the clip and the focus handling. The border, the
            // outline and the background are appended where the field is built.
            val mod = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .clip(textFieldShape)
                .onFocusEvent {
                    if (it.isFocused) {
                        scope.launch { bringBottomMenuRequester.bringIntoView() }
                    }
                }
                .onFocusChanged { hasFocus.value = it.isFocused }


            // Destructures the focus case into a width and a colour: focused gives (2 dp, focused
            // colour), and unfocused gives (0 dp, transparent). When unfocused, the only visible
            // edge is the outline drawn behind the field.
            val (borderWidth, mColorBorder) = if (hasFocus.value) { // When TextField is focused
                Pair(2.dp, focusedColorBorder)
            } else Pair(0.dp, colorResource(id = R.color.transparent))
            val border = BorderStroke(width = borderWidth, color = mColorBorder)

            // Outlines the field with the unfocused border color while it has no focus
            val outLinedDrawBehind: DrawScope.() -> Unit =
                remember(unFocusedColorBorder) {
                    {
                        // hasFocus is read at draw time, so a focus change redraws this lambda.
                        // remember, keyed on the unfocused colour, keeps one lambda instance until
                        // that colour changes. The 8 dp corner radius matches the 8 dp clip shape.
                        if (!hasFocus.value) {
                            drawRoundRect(
                                color = unFocusedColorBorder,
                                cornerRadius = CornerRadius(8.dp.toPx()),
                                style = Stroke(width = 1.dp.toPx())
                            )
                        }
                    }
                }

            val keyboardManager = LocalFocusManager.current

            val mBackgroundColor = colorResource(
                id = if (hasFocus.value) phone.backGroundFocusColor else phone.backGroundUnFocusColor()
            )

            val innerInputColors = TextFieldDefaults.textFieldColors(
                backgroundColor = mBackgroundColor,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledLabelColor = Color.Gray,
            )

            // onValueChange is remembered once because it only writes the remembered state. Each
            // edit replaces that state, which recomposes the field and restarts the emitting
            // effect below.
            BasicTextFieldComposable(
                value = textFieldValue.value.text,
                onValueChange = remember {
                    { newValue: String -> textFieldValue.value = TextFieldValue(newValue) }
                },
                modifier = mod
                    .border(border = border, shape = textFieldShape)
                    .drawBehind(outLinedDrawBehind)
                    .background(mBackgroundColor),
                textStyle = TextStyle(fontSize = 14.sp),
                trailingIcon = if (phone.extraInfo != null) {
                    { Text(text = phone.extraInfo.toString()) }
                } else null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { keyboardManager.moveFocus(FocusDirection.Down) }),
                maxLines = 1,
                placeholder = { Text(text = phone.title, color = Color.Gray) },
                colors = innerInputColors
            )

            // Publishes every non-blank phone number to the pipeline
            LaunchedEffect(key1 = textFieldValue.value.text) {
                // Returns early on blank text, so an empty or whitespace-only field emits nothing
                // to phoneNumberStream.
                if (textFieldValue.value.text.isBlank()) return@LaunchedEffect
                (pipelines as ResetRequestTokenPipelines).phoneNumberStream.emit(textFieldValue.value.text)
            }
        }
    }


    // Render label of a labelled field
    @Composable
    private fun LabelComposable(
        caption: String,
        additionalCaption: String
    ) {
        // Render label text for the field
        Text(
            text = caption,
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 4.dp),
            color = colorResource(id = R.color.colorPrimaryGreyDark),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = openSansFamily
        )
        // Render additional caption of a label
        Text(
            text = additionalCaption,
            modifier = Modifier
                .wrapContentWidth(),
            color = Color.Gray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFamily
        )
    }

    // Error banner with an icon and a message on a rounded, coloured background
    @Composable
    private fun ErrorComposable(
        errorText: String,
        @ColorRes background: Int,
        @DrawableRes errorImage: Int
    ) {
        // One 4 dp value sets the bottom gap, the corner radius, the row padding and the gaps
        // before the icon and the text.
        val padding = 4.dp
        // The clip comes before the background so the colour is painted only inside the rounded
        // corners.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = padding)
            .clip(RoundedCornerShape(padding))
            .background(colorResource(id = background))

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(padding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Error icon
                Image(
                    painter = painterResource(id = errorImage),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = padding)
                        .size(16.dp),
                    contentScale = ContentScale.Crop
                )

                // Error text
                Text(
                    text = errorText,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = padding),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily
                )
            }
        }
    }


    /**
     * Submit area: an optional error line built from the button model, then a full-width
     * petrol-coloured button. Tapping it builds a ButtonProceedClick with the model and this
     * factory and invokes it.
     */
    @Composable
    fun ButtonLayout(buttonModel: ResetButtonModel) {

        Column(
                modifier = Modifier
                        .background(color = Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {

            if(!buttonModel.isVerified) {
                Row(
                        modifier = Modifier
                                .wrapContentHeight()
                                .padding(start = 20.dp, end = 20.dp),
                        Arrangement.Start,
                        Alignment.Top
                ) {
                }
            }

            // The error row appears when either message source is set. The text joins the resource
            // string and the plain message with no separator; for example, a resource text
            // "Invalid." and a message "Try again" give "Invalid.Try again".
            if (buttonModel.errorMessage.value != null || buttonModel.errorMessageResID.value != null) {
                Row(
                        modifier = Modifier
                                .wrapContentHeight()
                                .padding(start = 0.dp, end = 0.dp),
                        Arrangement.Start,
                        Alignment.Top
                ) {
                    // Resource text first, then the plain message text
                    var value = ""
                    if(buttonModel.errorMessageResID.value != null) {
                        value += stringResource(id = buttonModel.errorMessageResID.value!!)
                    }
                    if(buttonModel.errorMessage.value != null) {
                        value += buttonModel.errorMessage.value!!
                    }

                    // Skips the banner if both sources resolve to empty text.
                    if (value.isNotEmpty()) {
                        ErrorComposable(value,
                                R.color.transparent,
                                R.drawable.error_message)
                    }
                }
            }
            // When isEnable is false, the petrol colour is reduced to 40% alpha. The Button below
            // is always created with enabled = true, so taps still reach ButtonProceedClick in
            // that state.
            var color = colorResource(id = R.color.colorPetrolDark)
            if(!buttonModel.isEnable.value){
                color = color.copy(alpha = 0.4f)
            }
            val colors = ButtonDefaults.buttonColors(backgroundColor = color)
            Button(
                    onClick = { ButtonProceedClick(buttonModel, this@ResetRequestTokenViewFactory).invoke() },
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .wrapContentHeight(),
                    enabled = true,
                    elevation = null,
                    colors = colors
            ) {
                // The button's content comes from a ButtonContent built from the same button
                // model.
                with(ButtonContent(buttonModel)) { invoke() }
            }
        }
    }

    /**
     * Writes a new value into a field's TextFieldValue state; any composable reading that state
     * then recomposes.
     */
    internal fun setEmailStateValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    internal fun setPhoneStateValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }
}
