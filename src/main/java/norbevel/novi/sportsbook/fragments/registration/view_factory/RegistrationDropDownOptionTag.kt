/*
 * Semantics lambda that tags one dropdown option for UI tests.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import novi.norbevel.library.account.models.RegisterOptionModel

class RegistrationDropDownOptionTag(
    private val item: RegisterOptionModel,
    private val sysname: String?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The option's own sysname wins, then the field's; e.g. null and "gender" gives tag
        // "gender", both null gives an empty tag.
        receiver.testTag = item.sysname ?: sysname ?: ""
    }
}
