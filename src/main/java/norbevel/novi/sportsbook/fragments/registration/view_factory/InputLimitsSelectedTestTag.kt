/*
 * Sets a UI-test tag naming the currently selected limit-time option, read from the shared
 * selection state each time the semantics block runs.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.LimitTimeSelection

internal class InputLimitsSelectedTestTag (private val selectedOption: MutableState<LimitTimeSelection?>) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // With no selection or a null optionLimitSelection, the tag falls back to an empty string.
        semantics.testTag = selectedOption.value?.optionLimitSelection?.toString() ?: ""
    }
}
