/*
 * Semantics callback that tags a node with the semanticsText of its PreLoginAction, so tests can
 * find each action row.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import norbevel.novi.sportsbook.fragments.login.viewitem.PreLoginAction

internal class RowCheckTestTag(private val item: PreLoginAction) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // A null semanticsText gives an empty tag instead of leaving the property unset.
        semantics.testTag = item.semanticsText ?: ""
    }
}
