/*
 * Assigns the login button's test tag from its model so UI tests can locate the node.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import norbevel.novi.sportsbook.fragments.registration.ButtonModelLogin

/**
 * Compose lambda (SemanticsPropertyReceiver).testTag = buttonModel.semanticsText ?: "".
 */
internal class ButtonLayoutTestTagLambda(private val buttonModel: ButtonModelLogin) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * A null semanticsText falls back to an empty tag rather than leaving testTag unset.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) { semantics.testTag = buttonModel.semanticsText ?: "" }
}
