/*
 * Lays out the final registration step as one lazy list of rows chosen by model type, followed by
 * a proceed button below it. Displayed choices mostly come from the models, so a radio, tick or
 * chosen team updates only after the observer feeds back a new state. The limit dropdowns are the
 * exception: they hold their selection in remembered state keyed on their model. Menu open state
 * is local in each dropdown, and several click, focus and keyboard handlers are built by helper
 * functions that are given that state and this factory.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.models.LimitTimeSelection
import norbevel.novi.sportsbook.fragments.registration.models.LimitTimeSelectionOptions
import norbevel.novi.sportsbook.fragments.registration.models.LimitTypeModel
import norbevel.novi.sportsbook.fragments.registration.models.LimitTypeModelList
import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitFreeTextModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBonusModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationFavoriteTeamModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelTncsBonus
import norbevel.novi.sportsbook.fragments.registration.models.ResponsibleGamblingInputModel
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepFivePipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepFiveViewItem
import norbevel.novi.sportsbook.ui.views.openSansFamily
import novi.norbevel.library.account.models.limits.Options

/**
 * Heading drawn above the limit frequency dropdown.
 */
val headerComposable : @Composable () -> Unit = {
    LabelComposable(
        resTitle = R.string.radio_limit_title,
        resSubTitle = R.string.enable_limits_settings
    )
}

/**
 * A bold dark title over a grey subtitle, both from string resources, indented 30 dp like the
 * other rows.
 */
@Composable
internal fun LabelComposable(resTitle: Int, resSubTitle: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp, top = 16.dp)) {
        Text(
            text = stringResource(resTitle),
            color = colorResource(id = R.color.colorPrimaryDark),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = openSansFamily
        )
        Text(
            text = stringResource(resSubTitle),
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(id = R.color.colorPrimaryGreyDarkOpaque),
            fontSize = 14.sp,
            fontFamily = openSansFamily
        )
    }
}

/**
 * Renders the last registration step (bonus, favourite team, deposit/loss/time limits, consents)
 * and posts every choice to the step-five pipelines.
 */
class RegistrationStepFiveViewFactory(pipelines: RegistrationStepFivePipeLines) :
    BaseViewFactory<RegistrationStepFivePipeLines, RegistrationStepFiveViewItem>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<out RegistrationStepFiveViewItem>) {
        // Error and any other non-loaded state draw nothing.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable(R.color.white, R.drawable.ic_logo_toolbar_n_dark)
            is ViewState.Loaded -> initComposable(viewstate.result)
            else -> {}
        }
    }

    @Composable
    fun initComposable(data: RegistrationStepFiveViewItem) {
        Column(modifier = Modifier.background(Color.White).fillMaxSize()) {
            // weight(1f, false) caps the list at the height the button leaves without forcing it
            // to fill that height. With few rows, the button therefore sits right under the list
            // instead of at the bottom.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f, false)) {
                // One lazy item per model. A LimitTypeModelList draws all of its limit types
                // inside a single item, so they scroll as one block. Models of other types draw
                // nothing.
                items(data.list) { item ->
                    when (item) {
                        is RegistrationBonusModel -> BonusComponent(item)
                        is RegistrationFavoriteTeamModel -> FavoriteTeamComponent(item)
                        is LimitTimeSelectionOptions -> LimitFrequencyComponent(item.limitsModelList)
                        is LimitTypeModelList -> item.limitTypeModelList.forEach { LimitTypeComponent(it) }
                        is RegistrationInputModelTncsBonus -> OffersConsentComponent(item)
                        is ResponsibleGamblingInputModel -> ResponsibleGamblingComponent(item)
                        else -> {}
                    }
                }
            }
            ProceedButton(data.buttonModel)
        }
    }

    /**
     * Radio list of bonus schemes, with the no-bonus option appended last when present. Tapping
     * the row or the radio posts the scheme's sysname, so schemes without one cannot be chosen. If
     * selected is null, a scheme whose sysname is null shows as selected.
     */
    @Composable
    private fun BonusComponent(item: RegistrationBonusModel) {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp, top = 16.dp)) {
            Text(text = stringResource(item.caption), fontWeight = FontWeight.Bold, fontFamily = openSansFamily)
            (item.items + listOfNotNull(item.noBonusItem)).forEach { scheme ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                        .clickable { scheme.sysname?.let { pipelines.bonusSchemeSysname.postValue(it) } }
                ) {
                    // The radio reads item.selected, so it moves only after a new model arrives
                    // carrying the posted sysname.
                    RadioButton(
                        selected = scheme.sysname == item.selected,
                        onClick = { scheme.sysname?.let { pipelines.bonusSchemeSysname.postValue(it) } }
                    )
                    Text(text = scheme.caption.orEmpty(), fontFamily = openSansFamily)
                }
            }
        }
    }

    /**
     * Shows the chosen team from validationField, or the title as a prompt. Picking a team closes
     * the menu and posts the option value; the label changes once the model's validationField is
     * updated.
     */
    @Composable
    private fun FavoriteTeamComponent(item: RegistrationFavoriteTeamModel) {
        val expanded = remember { mutableStateOf(false) }
        Column(modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp, top = 16.dp)) {
            Text(
                text = item.validationField?.value ?: stringResource(item.title),
                modifier = Modifier.fillMaxWidth().background(colorResource(item.colorBackground))
                    .clickable(onClick = OpenInputLimitsMenu(expanded)).padding(12.dp),
                fontFamily = openSansFamily
            )
            DropdownMenu(expanded = expanded.value, onDismissRequest = CloseInputLimitsMenu(expanded)) {
                // A null favoriteTeams or options list gives an empty menu.
                item.favoriteTeams?.options.orEmpty().forEach { team ->
                    DropdownMenuItem(onClick = {
                        expanded.value = false
                        pipelines.favoriteTeam.postValue(team.value)
                    }) { Text(text = team.caption, fontFamily = openSansFamily) }
                }
            }
        }
    }

    /**
     * Limit frequency dropdown with the header above it. The selection starts at the first item
     * marked isSelected and is then kept locally; with none marked, the label is empty. Picking is
     * handled by InputLimitsDropdownContent, which is given the selection and the menu state.
     */
    @Composable
    private fun LimitFrequencyComponent(items: ArrayList<LimitTimeSelection>) {
        val expanded = remember { mutableStateOf(false) }
        // Keyed on items. remember compares keys with equals, so a list equal to the old one keeps
        // the current selection, while a different list resets it.
        val selected: MutableState<LimitTimeSelection?> = remember(items) { mutableStateOf(items.firstOrNull { it.isSelected }) }
        headerComposable()
        Column(modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp, top = 8.dp)) {
            Text(
                text = selected.value?.let { stringResource(it.title) }.orEmpty(),
                modifier = Modifier.fillMaxWidth().semantics(properties = InputLimitsSelectedTestTag(selected))
                    .clickable(onClick = OpenInputLimitsMenu(expanded)).padding(12.dp),
                fontFamily = openSansFamily
            )
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = CloseInputLimitsMenu(expanded),
                content = { InputLimitsDropdownContent(items, this@RegistrationStepFiveViewFactory, selected, expanded)(this) }
            )
        }
    }

    /**
     * Dropdown for one limit type, with an optional free-text amount under it. The shown option
     * uses its caption string first, then its captionInt resource, and otherwise empty text.
     */
    @Composable
    private fun LimitTypeComponent(item: LimitTypeModel) {
        val expanded = remember { mutableStateOf(false) }
        // Starts at item.selected and resets whenever a different item is passed. Choosing goes
        // through SelectLimitOption, which is given this state, the option, the item and the menu
        // state.
        val selected: MutableState<Options?> = remember(item) { mutableStateOf(item.selected) }
        Column(modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp, top = 16.dp)
            .semantics(properties = LimitTypeTestTag(item))) {
            Text(text = stringResource(item.caption), fontWeight = FontWeight.Bold, fontFamily = openSansFamily)
            Text(
                text = selected.value?.let { it.caption ?: it.captionInt?.let { res -> stringResource(res) } }.orEmpty(),
                modifier = Modifier.fillMaxWidth().semantics(properties = LimitTypeCaptionTestTag(item))
                    .clickable(onClick = OpenLimitsSelectionMenu(expanded)).padding(12.dp),
                fontFamily = openSansFamily
            )
            DropdownMenu(expanded = expanded.value, onDismissRequest = CloseLimitsSelectionMenu(expanded)) {
                item.options.orEmpty().forEach { option ->
                    DropdownMenuItem(
                        onClick = SelectLimitOption(selected, option, this@RegistrationStepFiveViewFactory, item, expanded),
                        modifier = Modifier.semantics(properties = OptionValueTestTag(option))
                    ) {
                        // Options with neither caption nor captionInt show R.string.empty.
                        Text(text = option.caption ?: stringResource(option.captionInt ?: R.string.empty), fontFamily = openSansFamily)
                    }
                }
            }
            // The free-text field appears only for types that define one.
            item.freeTextLimit?.let { FreeTextLimitComponent(it) }
        }
    }

    /**
     * Numeric free-text limit with a hint under it. Text changes, focus changes and Done are each
     * handled by a helper function; the first two are given the scope, this factory, the item and
     * the text state.
     */
    @Composable
    private fun FreeTextLimitComponent(item: OptionLimitFreeTextModel) {
        val scope = rememberCoroutineScope()
        // Starts empty and is cleared whenever a different item is passed; nothing here seeds it
        // from the model.
        val text = remember(item) { mutableStateOf(TextFieldValue("")) }
        val hasFocus = remember { mutableStateOf(false) }
        // KeyboardType.Number only picks the keyboard; it does not stop other characters from
        // being entered, for example by pasting.
        TextField(
            value = text.value,
            onValueChange = FreeTextLimitChange(scope, text, this, item),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                .semantics(properties = FreeTextLimitTestTag(item))
                .onFocusChanged(FreeTextLimitFocusChange(scope, hasFocus, this, item, text)),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = FreeTextLimitKeyboardAction(LocalFocusManager.current)),
            singleLine = true
        )
        FreeTextLimitHint(item)
    }

    /**
     * Consent checkboxes for each BonusOptions value in declaration order, each labelled with the
     * enum name.
     */
    @Composable
    private fun OffersConsentComponent(item: RegistrationInputModelTncsBonus) {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp, top = 16.dp)) {
            Text(text = stringResource(item.tncsCheckBoxTextValue), fontFamily = openSansFamily)
            BonusOptions.values().forEach { option ->
                val checked = when (option) {
                    // The when has no else, so BonusOptions has exactly these three values, and
                    // adding a value stops this from compiling until a branch is added. A channel
                    // shows as ticked only when its flag and userWantsOffers are both true, with
                    // null counting as false. For example, emailOffer true with userWantsOffers
                    // null leaves EMAIL unticked.
                    BonusOptions.EMAIL -> item.bonusOfferData?.emailOffer
                    BonusOptions.SMS -> item.bonusOfferData?.smsOffer
                    BonusOptions.PHONE -> item.bonusOfferData?.phoneCallOffer
                } == true && item.bonusOfferData?.userWantsOffers == true
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Posts the new tick value with its option. The box itself reads the model, so
                    // it changes only after a new state arrives.
                    Checkbox(
                        checked = checked,
                        onCheckedChange = { pipelines.registrationItemBonusData.postValue(it to option) }
                    )
                    Text(text = option.name, fontFamily = openSansFamily)
                }
            }
        }
    }

    /**
     * An optional caption, then the terms and privacy policy texts; tapping either posts its
     * ClickableTerms value.
     */
    @Composable
    private fun ResponsibleGamblingComponent(item: ResponsibleGamblingInputModel) {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp, top = 16.dp)) {
            item.caption?.let { Text(text = stringResource(it), fontSize = 12.sp, fontFamily = openSansFamily) }
            Text(
                text = stringResource(item.terms),
                modifier = Modifier.clickable { pipelines.clickableTerms.postValue(ClickableTerms.TERMS) },
                color = colorResource(id = R.color.colorPetrolDark),
                fontSize = 12.sp,
                fontFamily = openSansFamily
            )
            Text(
                text = stringResource(item.privacyPolicy),
                modifier = Modifier.clickable { pipelines.clickableTerms.postValue(ClickableTerms.PRIVACY_POLICY) },
                color = colorResource(id = R.color.colorPetrolDark),
                fontSize = 12.sp,
                fontFamily = openSansFamily
            )
        }
    }

    /**
     * The error text uses errorMessageSystem before the errorMessage resource and shows nothing
     * when both are null. The title falls back to login_btn_register.
     */
    @Composable
    private fun ProceedButton(buttonModel: ButtonModel) {
        Column(modifier = Modifier.fillMaxWidth().padding(30.dp)) {
            (buttonModel.errorMessageSystem ?: buttonModel.errorMessage?.let { stringResource(it) })?.let {
                Text(text = it, color = colorResource(id = R.color.colorRedLight), fontFamily = openSansFamily)
            }
            // Enabled only when the model is verified and not loading, so it cannot post again
            // while isLoading is true. While loading, it shows the spinner instead of its title.
            Button(
                onClick = { pipelines.registrationProceed.postValue(true) },
                enabled = buttonModel.isVerified && !buttonModel.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                if (buttonModel.isLoading) progressBtnComposable()
                else Text(text = stringResource(buttonModel.title ?: R.string.login_btn_register), fontFamily = openSansFamily)
            }
        }
    }
}
