/*
 * Renders the first registration step in Compose from a view state. A loaded state becomes a white
 * column holding a scrolling list of banner, input and password rows, with a button pinned below
 * it. The pipelines given to the base factory are cast back to RegistrationStepOnePipeLines, and
 * their callbacks go to each row, so edits, focus changes, terms clicks, proceeding and going to
 * login all flow back through that one object. Tapping the list clears keyboard focus.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.RegexValidationPasswordTitle
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepOnePipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepOneViewItem
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelPassword
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBannerModel
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Turns each ViewState of a RegistrationStepOneViewItem into UI through handleState, using the
 * pipelines held by the base factory for every callback.
 */
class RegistrationStepOneViewFactory(pipelines: RegistrationStepOnePipeLines) :
    BaseViewFactory<RegistrationStepOnePipeLines, RegistrationStepOneViewItem>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<out RegistrationStepOneViewItem>) {
        // Loading shows LoadingComposable with white and the dark toolbar logo, Loaded draws the
        // form, and Error draws nothing, so the screen stays empty on failure.
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable(R.color.white, R.drawable.ic_logo_toolbar_n_dark)
            }

            is ViewState.Loaded -> {
                initComposable(viewstate.result as RegistrationStepOneViewItem)
            }

            is ViewState.Error -> {

            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun initComposable(castedData: RegistrationStepOneViewItem) {
        // The focus manager is read here during composition because the tap lambda below runs
        // outside a composable context and cannot read CompositionLocals itself.
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .semantics(mergeDescendants = false) {
                    // Setting testTagsAsResourceId is an experimental API, which is why the
                    // function carries the ExperimentalComposeUiApi opt-in.
                    testTagsAsResourceId = false
                }
                .fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(color = Color.White)
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    // Tapping the list clears focus from any input field
                    .pointerInput(Unit) {
                        // A tap on the list area, outside a field that handles it, clears focus
                        // and hides the keyboard.
                        detectTapGestures {
                            focusManager.clearFocus()
                        }
                    }
                    .weight(1f),
                content = { registrationStepOneItems(castedData) }
            )
            // The button sits outside the LazyColumn so it never scrolls away, and it reports
            // presses through registrationProceed.
            ButtonLayout(
                castedData.buttonModel,
                (pipelines as RegistrationStepOnePipeLines).registrationProceed
            )
        }
    }

    /**
     * Rows of the first step: the banner, the input fields, the password with its rules, and the
     * way back to the login.
     */
    private fun LazyListScope.registrationStepOneItems(castedData: RegistrationStepOneViewItem) {
        // The cast is done once per list build, and it throws if the factory was given a different
        // pipelines type.
        val stepOnePipelines = pipelines as RegistrationStepOnePipeLines
        // Builds one row per entry in castedData.list in order. Entries of any other model type
        // add an empty row.
        items(castedData.list) { item ->
            when (item) {
                is RegistrationBannerModel -> RegistrationBannerComponent(item, stepOnePipelines.clickableTerms)
                is RegistrationInputModel -> Column(modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp)) {
                    Row(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The label prefers the caption text, then the local string resource. If
                        // both are null it falls back to R.string.empty.
                        LabelComposable(item.caption ?: stringResource(item.captionLocal ?: R.string.empty), item.additionalTitle)
                    }
                    RegistrationInputComponent(item, 1f, true, stepOnePipelines.registrationItemUpdate, stepOnePipelines.focusState)
                }
                is RegistrationInputModelPassword -> Column(modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp)) {
                    Row(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        LabelComposable(item.caption, item.additionalTitle)
                    }
                    // The error shows only when validationField exists and isValidated is exactly
                    // false. A null field hides it. The message prefers responseError and
                    // otherwise uses the regex message.
                    if (item.validationField?.isValidated == false) {
                        ErrorComposable(
                            item.validationField.responseError ?: item.regexValidationErrorMessage,
                            R.color.result_lost,
                            R.drawable.error_message
                        )
                    }
                    RegistrationInputComponentPassword(item, stepOnePipelines.registrationItemUpdatePassword, stepOnePipelines.focusState)
                    // The password rules are drawn under the field and change with each updated
                    // item.
                    ExtraValidationComposable(item.regexValidationPasswordTitle)
                }
                else -> {}
            }
        }
        // The link back to login is added once, as the last row after all list entries.
        item { createYourAccountComposable(stepOnePipelines.goToLoginEvent) }
    }

    @Composable
    fun ExtraValidationComposable(items: List<RegexValidationPasswordTitle>) {
        // Each rule becomes a row with a 12dp icon. The gray text is added only when title is not
        // null, so a rule with no title shows its icon alone.
        items.forEach {
            Row(
                modifier = Modifier.padding(start = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(it.passwordIconRegex),
                    contentDescription = "",
                    modifier = Modifier
                        .size(12.dp),
                    contentScale = ContentScale.Crop
                )
                // Here title is a string resource id, resolved with stringResource.
                it.title?.let {
                    Text(
                        text = stringResource(id = it),
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 4.dp),
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Default,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

    }
}

/**
 * Draws only the login link row, wired to a RegistrationStepOnePipeLines built with no arguments.
 */
@Composable
fun previewBetRequest() {
     createYourAccountComposable(RegistrationStepOnePipeLines().goToLoginEvent)
}
