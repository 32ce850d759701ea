package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInitialViewItem

/**
 * Used as a LazyListScope content lambda, so an instance can be passed straight to LazyColumn or
 * LazyRow.
 */
internal class RegistrationInitialViewItemsBuilder(
    private val castedData: RegistrationInitialViewItem,
    private val factory: RegistrationInitialViewFactory
) : (LazyListScope) -> Unit {

    /**
     * An empty list emits no rows.
     */
    override fun invoke(scope: LazyListScope) {
        // One lazy row per entry, each drawn by the factory together with the whole item
        scope.items(castedData.list) { entry ->
            factory.ItemView(entry, castedData)
        }
    }
}
