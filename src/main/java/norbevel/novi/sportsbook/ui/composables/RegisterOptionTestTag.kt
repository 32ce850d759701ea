/*
 * Semantics lambda that sets a node's test tag from the option's own sysname, or else the sysname
 * passed in, or else an empty string.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import novi.norbevel.library.account.models.RegisterOptionModel

internal class RegisterOptionTestTag(
    private val item: RegisterOptionModel,
    private val sysname: String?
) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = item.sysname ?: sysname ?: ""

    }
}
