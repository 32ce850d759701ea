/*
 * Shows a registration bonus item's caption string resource as a label.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBonusModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItems

/**
 * The item must be a RegistrationBonusModel, or the cast throws.
 */
fun bonusLabelContent(item: RegistrationViewItems): @Composable() () -> Unit = {
    LabelComposable(stringResource((item as RegistrationBonusModel).caption), null)
}
