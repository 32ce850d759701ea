/*
 * Singleton semantics lambda that sets the test tag "Document" on whichever composable applies it,
 * for UI tests.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object RegistrationDocumentsTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "Document"
    }
}
