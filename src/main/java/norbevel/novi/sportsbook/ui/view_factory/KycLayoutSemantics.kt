/*
 * Semantics block that turns off exposing test tags as resource ids for the layout it is applied
 * to.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
object KycLayoutSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.testTagsAsResourceId = false
    }
}
