/*
 * Semantics block that turns off exposing test tags as resource ids.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
val testTagsAsResourceIdSemantics: SemanticsPropertyReceiver.() -> Unit = {
    this.testTagsAsResourceId = false
}
