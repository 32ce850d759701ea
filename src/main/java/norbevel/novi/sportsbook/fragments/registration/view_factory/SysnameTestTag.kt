/*
 * Tags a limit-time option's node for UI tests with its sysname.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.LimitTimeSelectionOptions

internal class SysnameTestTag(private val item: LimitTimeSelectionOptions): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // When sysname is null, the fixed tag limitsText is used instead, so every such node still
        // gets a tag.
        semantics.testTag = item.sysname ?: "limitsText"
    }
}
