/*
 * Semantics callback that sets the fixed test tag "register" on the node it is applied to, so UI
 * tests can find that node.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object RegisterTestTag : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "register"
    }
}
