package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Turns off exposing test tags as resource ids for the node this is applied to.
 */
val testTagsAsResourceIdSemantics: SemanticsPropertyReceiver.() -> Unit = {
    this.testTagsAsResourceId = false
}
