/*
 * A reusable semantics block, as a singleton function object, that sets a node's test tag to
 * registerMale so UI tests can find it.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object GenderMaleTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "registerMale"
    }
}
