/*
 * Loads the user's inbox with one request and publishes each parsed model on a subject. It then
 * keeps that inbox current by listening for account socket notifications. fetchData sends the
 * request and registers four listeners keyed by the session's profile id. Each listener calls
 * fetchData again when the shared socket stream emits an equal subscriber, so every matching
 * notification causes a reload and a re-registration. stopSignalRObservation passes 0 to each
 * observer, which takes the leave branch instead of joining, and then disposes the stream
 * subscriptions.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.InboxModel
import novi.norbevel.library.account.request.InboxMessageRequest
import novi.norbevel.library.signalr.AccountNotification
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber

class InboxMessagesController : BaseController() {

    /**
     * These are the stream subscriptions, one per notification kind. Each is disposed before being
     * replaced, so repeated registration does not stack listeners.
     */
    private var freeBetDisposable: Disposable? = null
    private var inboxMessageActivationDisposable: Disposable? = null
    private var inboxMessageExpirationDisposable: Disposable? = null
    private var promoCodeChangeDisposable: Disposable? = null

    /**
     * This holds the last subscriber built for each kind. The stream filter compares incoming
     * values to it by equality, and the leave branch reads its page.
     */
    private var freeBetSubscription: SocketSubscriber? = null
    private var inboxMessageActivationSubscription: SocketSubscriber? = null
    private var inboxMessageExpirationSubscription: SocketSubscriber? = null
    private var promoCodeChangeSubscription: SocketSubscriber? = null

    private lateinit var request: InboxMessageRequest

    /**
     * Emits each successfully parsed inbox. A failed request goes to handleException, and a failed
     * parse emits nothing.
     */
    var response = PublishSubject.create<InboxModel>()

    override fun fetchData() {
        // A new request object is built on each call, and the same instance is passed to the
        // deserializer.
        request = InboxMessageRequest()
        super.fetchData()

        val disposable = doRequest(request).subscribe { pair, throwable ->
            if (throwable != null) {
                handleException(throwable)
                return@subscribe
            }
            // Failed deserializations are logged by the deserializer and yield no emission
            deserializer.deserialize<InboxModel>(pair!!, request).getOrNull()?.let {
                response.onNext(it)
            }
        }

        // With no session the id falls back to 0, which sends every observer into its leave branch
        // rather than joining.
        observeFreeBetStatus(NoviAccountStorage.shared.userSession?.profileId ?: 0)
        observeInboxMessageActivation(NoviAccountStorage.shared.userSession?.profileId ?: 0)
        observeInboxMessageExpiration(NoviAccountStorage.shared.userSession?.profileId ?: 0)
        observePromoCodeChange(NoviAccountStorage.shared.userSession?.profileId ?: 0)

        // The request subscription is added to the inherited disposable container.
        this.disposable.add(disposable)
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()

        // Passing zero only leaves a page if a subscriber for that kind was built earlier;
        // otherwise the observer returns without doing anything.
        observeFreeBetStatus(0)
        observeInboxMessageActivation(0)
        observeInboxMessageExpiration(0)
        observePromoCodeChange(0)

        freeBetDisposable?.dispose()
        inboxMessageActivationDisposable?.dispose()
        inboxMessageExpirationDisposable?.dispose()
        promoCodeChangeDisposable?.dispose()
    }


    private fun observeFreeBetStatus(profileId: Int) {
        // Disposing first means each fetchData call replaces the previous listener for this kind
        // instead of adding another.
        freeBetDisposable?.dispose()
        if (profileId != 0) {
            freeBetSubscription = SocketSubscriber(
                page = "Free-Bet-Update",
                key = profileId.toString(),
                value = AccountNotification.freebetChange.type,
                hubType = HubType.account
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(freeBetSubscription!!)
            // The shared stream carries notifications for all subscribers. Only a value equal to
            // this kind's subscriber triggers a reload; for example, a promo-code notification for
            // profile 42 matches promoCodeChangeSubscription but not this one.
            freeBetDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == freeBetSubscription)
                    fetchData()
            }
        } else {
            val sub = freeBetSubscription ?: return
            // Leaving is done by page name. The stored subscriber is not cleared, so a later zero
            // call leaves the same page again.
            WebSocketManager.shared(HubType.account).leaveSubscribers(sub.page)
        }
    }

    /**
     * Activation, expiration and promo-code listeners share the "User-ACCOUNT" page and differ in
     * value. A leave from any of them names that same page.
     */
    private fun observeInboxMessageActivation(profileId: Int) {
        inboxMessageActivationDisposable?.dispose()
        if (profileId != 0) {
            // contentId is set to 0 here and in the other two User-ACCOUNT subscribers, but not
            // for the free-bet one.
            inboxMessageActivationSubscription = SocketSubscriber(
                page = "User-ACCOUNT",
                key = profileId.toString(),
                value = AccountNotification.inboxMessageActivation.type,
                hubType = HubType.account,
                contentId = 0
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(inboxMessageActivationSubscription!!)
            inboxMessageActivationDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == inboxMessageActivationSubscription)
                    fetchData()
            }
        } else {
            val sub = inboxMessageActivationSubscription ?: return
            WebSocketManager.shared(HubType.account).leaveSubscribers(sub.page)
        }
    }

    private fun observeInboxMessageExpiration(profileId: Int) {
        inboxMessageExpirationDisposable?.dispose()
        if (profileId != 0) {
            inboxMessageExpirationSubscription = SocketSubscriber(
                page = "User-ACCOUNT",
                key = profileId.toString(),
                value = AccountNotification.inboxMessageExpiration.type,
                hubType = HubType.account,
                contentId = 0
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(inboxMessageExpirationSubscription!!)
            inboxMessageExpirationDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == inboxMessageExpirationSubscription)
                    fetchData()
            }
        } else {
            val sub = inboxMessageExpirationSubscription ?: return
            WebSocketManager.shared(HubType.account).leaveSubscribers(sub.page)
        }
    }

    private fun observePromoCodeChange(profileId: Int) {
        promoCodeChangeDisposable?.dispose()
        if (profileId != 0) {
            promoCodeChangeSubscription = SocketSubscriber(
                page = "User-ACCOUNT",
                key = profileId.toString(),
                value = AccountNotification.promoCodeChange.type,
                hubType = HubType.account,
                contentId = 0
            )
            WebSocketManager.shared(HubType.account).joinAtChannel(promoCodeChangeSubscription!!)
            promoCodeChangeDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == promoCodeChangeSubscription)
                    fetchData()
            }
        } else {
            val sub = promoCodeChangeSubscription ?: return
            WebSocketManager.shared(HubType.account).leaveSubscribers(sub.page)
        }
    }

}
