/*
 * Tags the forgot-password node with a fixed test tag; as a singleton object, one instance serves
 * every caller.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Compose lambda () -> testTag = "forgotPassword".
 */
internal object ForgotPasswordTestTagLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) { semantics.testTag = "forgotPassword" }
}
