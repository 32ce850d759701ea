/*
 * Bundles a GA4 event name, screen name and extra parameters so the event can travel between
 * screens as a Parcelable and be reported later.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.os.Parcelable
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CasinoGameGA4EventModel(
    val eventName: GA4EventName? = null,
    val screenName: GA4ScreenName? = null,
    val extraParameters: Map<String, String?>? = null,
) : Parcelable {
    fun reportEvent(gA4Analytics: GA4Analytics?) {
        // Does nothing when no analytics instance is given. Null fields are forwarded as they are.
        gA4Analytics?.trackGA4Event(
            eventName = eventName,
            screenName = screenName,
            extraParameters = extraParameters
        )
    }
}
