/*
 * Tags a limit type's caption node for UI tests with the caption of its selected entry.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.LimitTypeModel

internal class LimitTypeCaptionTestTag(private val item: LimitTypeModel) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // When nothing is selected or the caption is null, the tag is the literal Other.
        semantics.testTag = item.selected?.caption ?: "Other"
    }
}
