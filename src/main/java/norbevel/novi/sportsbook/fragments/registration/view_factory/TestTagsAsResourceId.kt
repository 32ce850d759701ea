/*
 * Used as a semantics block, it sets testTagsAsResourceId to false on whatever receiver it is
 * applied to.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi

@OptIn(ExperimentalComposeUiApi::class)
internal object TestTagsAsResourceId : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    // With false, test tags are not exposed as resource IDs to UI Automator.
    receiver.testTagsAsResourceId = false
  }
}
