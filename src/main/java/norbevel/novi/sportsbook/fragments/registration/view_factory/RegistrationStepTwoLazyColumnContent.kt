/*
 * Renders the second registration step as lazy-list rows. The class is itself a function value
 * taking a LazyListScope, and invoking it emits one item per entry of the view item's list. Each
 * entry is matched by its runtime type and turned into a banner, stepper, gender input, labelled
 * text input, labelled dropdown or one of the factory's composite sections. User actions flow back
 * through callbacks read from the factory's pipelines, which are cast to
 * RegistrationStepTwoPipeLines, so the factory must hold that pipeline type or the cast throws
 * ClassCastException.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.CountryIssueWrapper
import norbevel.novi.sportsbook.fragments.registration.models.CurrencyCountryWrapper
import norbevel.novi.sportsbook.fragments.registration.models.DropDownModelSelection
import norbevel.novi.sportsbook.fragments.registration.models.PlaceOfBirthEthnicityWrapper
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBannerModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelGender
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationStepperModel
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentWrapper
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepTwoPipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepTwoViewItem

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever LazyColumn content is
 * expected, with the view item and factory captured at construction.
 */
internal class RegistrationStepTwoLazyColumnContent(
    private val castedData: RegistrationStepTwoViewItem,
    private val factory: RegistrationStepTwoViewFactory
) : (LazyListScope) -> Unit {
    override fun invoke(viewContext: LazyListScope): Unit = viewContext.run {
        // Emits one lazy item per list entry, in list order; an empty list renders nothing.
        items(castedData.list) { item ->
            when {
                // Branches are tried top to bottom and the first matching type wins; an entry
                // matching no branch produces an empty item.
                item is RegistrationBannerModel -> RegistrationBannerComponent(item, (factory.pipelines as RegistrationStepTwoPipeLines).clickableTerms)
                item is RegistrationStepperModel -> RegistrationStepperComponent(item)
                item is RegistrationInputModelGender -> RegistrationInputComponentGender(item, (factory.pipelines as RegistrationStepTwoPipeLines).registrationItemUpdateGender)
                // registration input component
                item is RegistrationInputModel -> {
                    // Text input row: 30dp side padding, with a label row stacked above the
                    // full-width field.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp, end = 30.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The label prefers the caption string, then the captionLocal resource,
                        // and falls back to R.string.empty when both are null.
                        Row(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, content = {
                            LabelComposable(labelText = item.caption ?: stringResource(item.captionLocal ?: R.string.empty),  additionalText = item.additionalTitle)
                        })

                        // The field gets fraction 1f plus the shared item-update and focus-state
                        // callbacks, so every text input reports through the same pipeline.
                        RegistrationInputComponent(item, 1f, hasSpace = true, itemClicked = (factory.pipelines as RegistrationStepTwoPipeLines).registrationItemUpdate, focusState = (factory.pipelines as RegistrationStepTwoPipeLines).focusState)
                    }
                }
                // registration dropdown component
                item is DropDownModelSelection -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp, end = 30.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Same 16dp-top, 8dp-bottom label spacing as the text input rows, keeping
                        // both kinds of field aligned.
                        Row(
                            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The dropdown label prefers captionPlain, then the caption resource,
                            // then R.string.empty, and never shows additional text.
                            LabelComposable(labelText = item.captionPlain ?: stringResource(
                                item.caption ?: R.string.empty),
                                additionalText = null
                            )
                        }

                        // A null fraction falls back to 1f, the full cell width. The sysname is
                        // passed to the selection callback and, as text, serves as the list
                        // identifier.
                        RegistrationDropDown(
                            optionsList = item.options,
                            cellSizeFraction = item.fraction ?: 1f,
                            onOptionSelectedTrigger = (factory.pipelines as RegistrationStepTwoPipeLines).sysnameOptionModelSelect, item.sysname,
                            selected = item.selected,
                            recyclerIdentifier = item.sysname.toString()
                        )
                    }
                }
                // These wrapper types are drawn by composables defined on the factory itself,
                // which reach the pipelines on their own.
                item is PlaceOfBirthEthnicityWrapper -> factory.RegistrationPlaceOfBirthEthnicity(item)
                // Documents reuse both the dropdown selection callback and the text update
                // callback, since the section holds both kinds of input.
                item is TypeOfDocumentWrapper -> RegistrationDocuments(item, (factory.pipelines as RegistrationStepTwoPipeLines).sysnameOptionModelSelect, itemClicked = (factory.pipelines as RegistrationStepTwoPipeLines).registrationItemUpdate)
                item is CurrencyCountryWrapper -> factory.RegistrationCountryWrapper(item)
                item is CountryIssueWrapper -> factory.RegistrationCountryOfIssue(item)
            }
        }
    }
}
