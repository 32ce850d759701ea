/*
 * Semantics lambda object, usable wherever a (SemanticsPropertyReceiver) -> Unit is expected, that
 * tags a node as "DropdownMenu" for tests.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object DropdownMenuTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "DropdownMenu"
    }
}
