/*
 * Renders the second registration step as Compose UI from a view state: a loading state shows a
 * branded loading composable, a loaded item becomes a scrolling list of rows above a bottom
 * button, and error or any other state emits nothing. The row composables build a caption label,
 * an optional error line and a row of dropdowns or an input. Each selection, edit, focus change or
 * proceed tap is handed to the matching trigger on the one shared pipelines object. The per-item
 * rows of the list are produced by RegistrationStepTwoLazyColumnContent, which receives this
 * factory instance along with the data.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.CountryIssueWrapper
import norbevel.novi.sportsbook.fragments.registration.models.CurrencyCountryWrapper
import norbevel.novi.sportsbook.fragments.registration.models.PlaceOfBirthEthnicityWrapper
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepTwoPipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepTwoViewItem
import androidx.compose.ui.tooling.preview.Preview

/**
 * The pipelines passed here reach the base class and are read back as `pipelines`, so every
 * dropdown in every row reports to the same sysnameOptionModelSelect trigger.
 */
class RegistrationStepTwoViewFactory(pipelines: RegistrationStepTwoPipeLines)
    : BaseViewFactory<RegistrationStepTwoPipeLines, RegistrationStepTwoViewItem>(pipelines) {
    @Composable
    override fun handleState(viewstate: ViewState<out RegistrationStepTwoViewItem>) {
        // Only Loading and Loaded draw anything, so an Error state leaves the screen blank.
        when (viewstate) {
            is ViewState.Loading -> {
                // Uses the white color resource and the dark toolbar logo drawable for the loading
                // screen.
                LoadingComposable(R.color.white, R.drawable.ic_logo_toolbar_n_dark)
            }
            is ViewState.Loaded -> {
                initComposable(viewstate.result)
            }
            is ViewState.Error -> {

            }
            else -> {

            }
        }
    }

    /**
     * Lays out the whole loaded screen from the single view item; its buttonModel drives the
     * bottom button and the rest feeds the list.
     */
    @Composable
    fun initComposable(castedData: RegistrationStepTwoViewItem) {
        Column(modifier = Modifier
                .background(Color.White)
                .semantics {

                }
                .fillMaxSize()) {
            // weight(1f) gives the list all height the Column has left after the button is
            // measured, so the list scrolls while the button stays at the bottom.
            LazyColumn(modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .weight(1f)) {
                // The rows are drawn by RegistrationStepTwoLazyColumnContent, one per item of the list.
                RegistrationStepTwoLazyColumnContent(castedData, this@RegistrationStepTwoViewFactory)(this)
            }
            // A tap on the button is routed to the registrationProceed trigger.
            ButtonLayout(buttonModel = castedData.buttonModel,
                    registrationProceed = pipelines.registrationProceed)
        }
    }

    /**
     * Shows a currency dropdown and a place-of-birth dropdown side by side under one combined
     * label.
     */
    @Composable
    fun RegistrationCountryWrapper(item: CurrencyCountryWrapper) {
        Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp)) {
            Row(modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                // A null caption on either part falls back to R.string.empty, so the label still
                // shows the " / " separator.
                LabelComposable(stringResource(id = item.currency.caption ?: R.string.empty) + " / " + stringResource(id = item.placeOfBirth.caption ?: R.string.empty))
            }
            // An error line appears only when a validation field exists and is not validated. A
            // value of "" shows the empty_field text, while a non-empty or null value gives an
            // empty message.
            item.validationField?.let {
                if (!it.isValidated) {
                    ErrorComposable(if (it.value?.isEmpty() == true) stringResource(id = R.string.empty_field) else "",
                            R.color.result_lost, R.drawable.error_message)
                }
            }
            Row(modifier = Modifier
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                // Both dropdowns pass the wrapper's sysname as recyclerIdentifier, and each passes
                // its own sysname, which is what separates their selections. A null fraction means
                // full width (1.0f).
                RegistrationDropDown(
                        optionsList = item.currency.options,
                        cellSizeFraction = item.currency.fraction ?: 1.0f,
                        onOptionSelectedTrigger = pipelines.sysnameOptionModelSelect,
                        sysname = item.currency.sysname,
                        selected = item.currency.selected,
                        recyclerIdentifier = item.sysname
                )
                Spacer(modifier = Modifier.width(4.dp))
                RegistrationDropDown(
                        optionsList = item.placeOfBirth.options,
                        cellSizeFraction = item.placeOfBirth.fraction ?: 1.0f,
                        onOptionSelectedTrigger = pipelines.sysnameOptionModelSelect,
                        sysname = item.placeOfBirth.sysname,
                        selected = item.placeOfBirth.selected,
                        recyclerIdentifier = item.sysname
                )
            }
        }
    }

    /**
     * Pairs a free-text place-of-birth input with an ethnicity dropdown. The place-of-birth
     * caption is used as text, while the ethnicity caption goes through stringResource as a
     * resource id.
     */
    @Composable
    fun RegistrationPlaceOfBirthEthnicity(item: PlaceOfBirthEthnicityWrapper) {
        Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp)) {
            Row(modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                LabelComposable(item.placeOfBirth.caption + " / " + stringResource(id = item.ethnicity.caption))
            }
            Row(modifier = Modifier
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                item.placeOfBirth.validationField?.let {
                    if (!it.isValidated) {
                        // Message precedence: an empty value gives empty_field. Otherwise the
                        // field's responseError is used, then regexValidationErrorMessage, then
                        // the captured field's responseError, and finally "".
                        ErrorComposable(if (item.placeOfBirth.validationField?.value?.isEmpty() == true) stringResource(id = R.string.empty_field)
                            else item.placeOfBirth.validationField?.responseError ?: item.placeOfBirth.regexValidationErrorMessage
                            ?: it.responseError ?: "",
                                R.color.result_lost, R.drawable.error_message)
                    }
                    }
            }
            Row(modifier = Modifier
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                // The input takes half the row width (0.5f). Edits go to registrationItemUpdate
                // and focus changes go to focusState.
                RegistrationInputComponent(
                        item = item.placeOfBirth,
                        fraction = 0.5f,
                        hasSpace = false,
                        itemClicked = pipelines.registrationItemUpdate,
                        focusState = pipelines.focusState
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Uses the fixed identifier "PlaceOfBirthList" instead of the wrapper's sysname.
                RegistrationDropDown(
                        optionsList = item.ethnicity.options,
                        cellSizeFraction = 1.0f,
                        onOptionSelectedTrigger = pipelines.sysnameOptionModelSelect,
                        sysname = item.ethnicity.sysname,
                        selected = item.ethnicity.selected,
                        recyclerIdentifier = "PlaceOfBirthList"
                )
            }
        }
    }

    /**
     * A single full-width country-of-issue dropdown with no error line, tagged with the fixed
     * identifier "CountryOfIssue".
     */
    @Composable
    fun RegistrationCountryOfIssue(item: CountryIssueWrapper) {
        Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp)) {
            Row(modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                LabelComposable(item.countryIssue.caption)
            }
            Row(modifier = Modifier
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                RegistrationDropDown(
                        optionsList = item.countryIssue.options,
                        cellSizeFraction = 1.0f,
                        onOptionSelectedTrigger = pipelines.sysnameOptionModelSelect,
                        sysname = item.countryIssue.sysname,
                        selected = item.countryIssue.selected,
                        recyclerIdentifier = "CountryOfIssue"
                )
            }
        }
    }

}

/**
 * The preview builds a pipelines object with its no-argument constructor and then constructs the
 * factory from it.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreviewStepTwo() {
    val pipelines = RegistrationStepTwoPipeLines()
    RegistrationStepTwoViewFactory(pipelines)
}
