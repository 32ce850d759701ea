/*
 * Singleton semantics lambda that sets the test tag "DropdownMenu" on whichever composable applies
 * it, letting UI tests locate the menu.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object RegistrationDropDownMenuTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "DropdownMenu"
    }
}
