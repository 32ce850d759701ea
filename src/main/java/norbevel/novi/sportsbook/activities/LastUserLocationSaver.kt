/*
 * Writes each location into shared account storage as the last user location, overwriting it.
 */
package norbevel.novi.sportsbook.activities

import android.location.Location
import novi.norbevel.library.account.NoviAccountStorage

internal object LastUserLocationSaver : ((Location) -> Unit) {
    override fun invoke(model: Location) {
        NoviAccountStorage.shared.lastUserLocation = model
    }
}
