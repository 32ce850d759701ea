/*
 * Tags a free-text limit input for UI tests with the name of its limit type followed by
 * OtherInput.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.OptionLimitFreeTextModel

internal class FreeTextLimitTestTag(private val item: OptionLimitFreeTextModel) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // The tag depends only on the limit type, so two inputs with the same type get the same
        // tag.
        semanticsPropertyReceiver.testTag = item.limitType?.name + "OtherInput"
    }
}
