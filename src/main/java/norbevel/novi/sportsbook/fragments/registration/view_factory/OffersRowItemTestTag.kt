/*
 * Semantics block that sets a registration row's test tag to its item's sysname, so UI tests can
 * find that row by that value.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelTncs

internal class OffersRowItemTestTag(private val item: RegistrationInputModelTncs) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = item.sysname
    }

}
