/*
 * Tags a limit option's node for UI tests with its value rendered as text.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import novi.norbevel.library.account.models.limits.Options

internal class OptionValueTestTag(private val option: Options) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The string template places option.value's string form in the tag.
        semantics.testTag = "${option.value}"
    }
}
