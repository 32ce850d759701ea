/*
 * Singleton semantics lambda that sets the test tag "next" on whichever composable applies it, so
 * UI tests can find it.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ButtonLayoutNextTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "next"
    }
}
