/*
 * Tags a limit type's node for UI tests with the name of its type.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.LimitTypeModel

internal class LimitTypeTestTag(private val item: LimitTypeModel) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The tag depends only on the type, so it does not change when the selection changes.
        semantics.testTag = item.type.name
    }
}
