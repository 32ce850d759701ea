/*
 * Fills a lazy column with one entry per element of a step-five view item's list. The class itself
 * serves as the builder lambda, handing that list and the factory to the per-item content and
 * content-type helpers.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepFiveViewItem

private class RegistrationStepFiveListContent(
    private val castedData: RegistrationStepFiveViewItem,
    private val factory: RegistrationStepFiveViewFactory
): (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Makes the list the receiver, so `size` and `this` below both refer to it.
        with(castedData.list) {
            // One lazy row per list entry, without item keys
            lazyColumn.items(
                size,
                null,
                RegistrationStepFiveItemContentType(RegistrationStepFiveItemKeyFunction, this),
                composableLambdaInstance(-632812321, true, RegistrationStepFiveItemContent(this, factory))
            )
        }
    }
}
