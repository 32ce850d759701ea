/*
 * Semantics lambda object that gives a node the fixed test tag "Document" so UI tests can find it.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object DocumentTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "Document"
    }
}
