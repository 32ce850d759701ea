/*
 * Routes the extras of an incoming push notification to LiveData outputs that the UI observes.
 * handle reads string keys from the Bundle and posts any bracket or loyalty pairs to
 * socialResponse. It then takes the first route that matches: casino, web, deep link, prelive
 * coupon, or a named destination. An event destination looks the event up through EventController
 * and posts its id and live flag. A prelive route stores pendingLeagues and pendingSport for the
 * screen to read and later reset with clearPrelivePendings, and clearObservations swaps in fresh
 * LiveData instances that observers must subscribe to again.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations
import norbevel.novi.sportsbook.utils.extensions.compactMap
import io.reactivex.disposables.Disposable
import novi.norbevel.library.sportsbook.controllers.EventController

class PushViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Receives the event's betContextId and isLive flag once EventController returns a successful
     * result.
     */
    var pushEventResponse = MutableLiveData<Pair<Int, Boolean>>()
        private set
    var pushMarketingResponse = MutableLiveData<NotificationRoutingDestinations>()
        private set
    var deepLinkManagerResponse = MutableLiveData<String?>()
        private set
    var socialResponse = MutableLiveData<Pair<NotificationRoutingDestinations, String>?>()
        private set
    /**
     * Holds the subscription to eventController.response for the current lookup; it is replaced on
     * each lookup and disposed in onCleared.
     */
    private var eventControlerDisposable: Disposable? = null

    // last handled event id, so the same push is not handled twice
    private var previousEvent: String? = null

    // prelive pendings
    var pendingLeagues = listOf<Int>()
        private set

    var pendingSport: String? = null
        private set

    private val eventController by lazy {
        EventController()
    }

    override fun onCleared() {
        super.onCleared()
        eventControlerDisposable?.dispose()
    }

    /**
     * Returns true when the push was routed or was a repeat, and false only when it has no sport,
     * leagues, destination or event id. The order of the checks decides the route. For example,
     * extras with deeplink set and destination "deepLink" post the deep link, while the same
     * extras with destination "event" fall through to event routing.
     */
    fun handle(extras: Bundle): Boolean {
        val eventId = extras.getString("event_id")
        val sportId = extras.getString("sport_id")
        val leaguesId = extras.getString("leagues_ids")
        val destination = extras.getString("destination")
        val webDestination = extras.getString("webdestination")
        val casinoDestination = extras.getString("casinodestination")
        val flagState = extras.getInt("flagState")
        val bracketId = extras.getString("novibrackets")
        val deepLink = extras.getString("deeplink")
        val sportLoyalty = extras.getString("sportsloyalty")
        val casinoLoyalty = extras.getString("casinoLoyalty")

        // The repeat check applies only when flagState equals 1048576; with any other flag the
        // same event id is routed again.
        if (flagState == 1048576 && previousEvent == eventId) {
            // handling same event
            return true
        }

        previousEvent = eventId

        // More than one of these posts can fire for one push, and none of them ends routing.
        // Because postValue keeps only the latest pending value, a later post can replace an
        // earlier one before observers see it.
        if (!bracketId.isNullOrEmpty()) {
            socialResponse.postValue(Pair(NotificationRoutingDestinations.novibrackets, bracketId))
        }

        if (!sportLoyalty.isNullOrEmpty()) {
            socialResponse.postValue(Pair(NotificationRoutingDestinations.sportloyalty, sportLoyalty))
        }

        if (!casinoLoyalty.isNullOrEmpty()) {
            socialResponse.postValue(Pair(NotificationRoutingDestinations.casinoLoyalty, casinoLoyalty))
        }

        if (!casinoDestination.isNullOrEmpty()) {
            handleDestination(NotificationRoutingDestinations.casino, eventId, sportId, leaguesId)
            return true
        }

        // A web destination wins only when no explicit destination is given.
        if (!webDestination.isNullOrEmpty() && destination.isNullOrEmpty()) {
            handleDestination(NotificationRoutingDestinations.web, eventId, sportId, leaguesId)
            return true
        }

        if (!deepLink.isNullOrEmpty() && (destination.isNullOrEmpty() || destination == "deepLink")) {
            deepLinkManagerResponse.postValue(deepLink)
            return true
        }

        // prelive is true only when both sport and leagues are absent, so !prelive means at least
        // one is present.
        val prelive = sportId.isNullOrEmpty() && leaguesId.isNullOrEmpty()
        val event = destination.isNullOrEmpty() && eventId.isNullOrEmpty()

        if (prelive && event) {
            return false
        }

        if (!prelive) {
            handleDestination(NotificationRoutingDestinations.prelivecoupon, eventId, sportId, leaguesId)
            return true
        }

        // valueOf throws for a destination string that names no enum constant; the catch then
        // falls back to event routing.
        try {
            val dest = if (destination.isNullOrEmpty()) "event" else destination
            handleDestination(NotificationRoutingDestinations.valueOf(dest), eventId, sportId, leaguesId)
        } catch (e: Exception) {
            handleDestination(NotificationRoutingDestinations.event, eventId, sportId, leaguesId)
            e.printStackTrace()
        }

        return true
    }

    private fun handleDestination(
            destination: NotificationRoutingDestinations,
            eventId: String?,
            sportdId: String?,
            leaguesIds: String?) {
        when (destination) {
            NotificationRoutingDestinations.event -> {
                // A non-numeric id parses to null and is skipped by handelEventId.
                if (eventId == null) return
                handelEventId(eventId.toIntOrNull())
            }
            NotificationRoutingDestinations.prelivecoupon -> {

                // save sport id and leagues array and post prelive signal

                pendingLeagues = leaguesIds?.split(",")?.compactMap {
                    try {
                        it.toInt()
                    } catch (e: Exception) {
                        null
                    }
                } ?: listOf()

                pendingSport = sportdId
                // The signal posted is prelive rather than prelivecoupon, and the observer reads
                // the pending fields set just above.
                pushMarketingResponse.postValue(NotificationRoutingDestinations.prelive)
            }
            else -> {
                pushMarketingResponse.postValue(destination)
            }
        }
    }

    private fun handelEventId(betContextId: Int?) {
        // Ids of zero, or ids that failed to parse, never start a request.
        if (betContextId == null || betContextId == 0) return
        // Disposing the previous subscription leaves only the latest lookup able to post.
        eventControlerDisposable?.dispose()
        eventControlerDisposable = eventController.response.subscribe {
            // A failed result is ignored, and the subscription stays open until the next lookup or
            // onCleared.
            val event = it.getOrNull() ?: return@subscribe
            pushEventResponse.postValue(Pair(event.betContextId, event.isLive))
            eventController.destroy()
            eventControlerDisposable?.dispose()
        }

        // The subscription is set up before the request starts, so the result has a listener when
        // fetchData produces it.
        eventController.initeRequest(betContextId)
        eventController.fetchData()
    }

    /**
     * Replaces all four LiveData instances, so anything still attached to the old ones gets no
     * further posts and must observe the new properties.
     */
    fun clearObservations(owner: LifecycleOwner) {
        pushEventResponse.removeObservers(owner)
        pushMarketingResponse.removeObservers(owner)
        pushEventResponse = MutableLiveData()
        pushMarketingResponse = MutableLiveData()
        deepLinkManagerResponse = MutableLiveData()
        socialResponse = MutableLiveData()
    }

    fun clearPrelivePendings() {
        pendingLeagues = arrayListOf()
        pendingSport = null
    }
}
