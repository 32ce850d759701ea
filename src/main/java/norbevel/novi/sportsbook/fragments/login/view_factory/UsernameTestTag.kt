/*
 * Semantics callback that sets the node's test tag to the semanticsText of the given
 * UserNameInputModel.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import norbevel.novi.sportsbook.fragments.login.viewitem.UserNameInputModel

internal class UsernameTestTag(
    private val item: UserNameInputModel
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = item.semanticsText
    }
}
