/*
 * Joins per-user notification channels on the account SignalR hub and merges what they deliver
 * into one stream. Each observe method follows the same path: it disposes its previous Rx
 * subscription, and when the user's profileId is nonzero it builds a SocketSubscriber, joins it on
 * WebSocketManager.shared(HubType.account), and filters the global WebSocketManager.streamSignalR
 * for events equal to that subscriber, re-emitting them on accountStateSubject. A profileId of
 * zero makes the method leave its stored subscriber instead. Each notification kind has its own
 * subscriber and disposable fields, so one kind can be re-observed without touching the others,
 * and dispose stops a subset of the forwards.
 */
package novi.norbevel.library.managers

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.signalr.AccountNotification
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber

class AccountSubscribeManager {


    /**
     * Last SocketSubscriber built for each notification kind. It is kept so that the zero-profile
     * branch, or the next call, can leave the same channel. A nonzero call replaces the field, and
     * nothing in this class sets it back to null.
     */
    private var realityCheckSubscription: SocketSubscriber? = null
    private var lossLimitSubscription: SocketSubscriber? = null
    private var timeLimitSubscription: SocketSubscriber? = null
    private var depositLimitSubSubscription: SocketSubscriber? = null
    private var fundsUpdateSubscription: SocketSubscriber? = null
    private var systemLogoutSubscription: SocketSubscriber? = null
    private var logoutSubscription: SocketSubscriber? = null
    private var freeBetSubscription: SocketSubscriber? = null
    private var kycCategorySubscription: SocketSubscriber? = null
    private var kycSubscription: SocketSubscriber? = null
    private var promoCodeChangeSubscription: SocketSubscriber? = null
    private var sessionTimeReachedSuscription: SocketSubscriber? = null
    private var inboxMessageActivationSubscription: SocketSubscriber? = null
    private var inboxMessageExpirationSubscription: SocketSubscriber? = null
    private var amlFormSubscription: SocketSubscriber? = null
    private var forceLogoutSubscription: SocketSubscriber? = null


    /**
     * Rx subscriptions to WebSocketManager.streamSignalR, one per notification kind. Disposing one
     * stops forwarding to accountStateSubject but does not leave the hub channel; leaving is done
     * separately through leaveSubscriber.
     */
    private var realityCheckDisposable: Disposable? = null
    private var lossLimitReachedDisposable: Disposable? = null
    private var timeLimitReachedDisposable: Disposable? = null
    private var depositLimitReachedDisposable: Disposable? = null
    private var fundsUpdateDisposable: Disposable? = null
    private var systemLogoutDisposable: Disposable? = null
    private var logoutDisposable: Disposable? = null
    private var amlFormDisposable: Disposable? = null
    private var freeBetDisposable: Disposable? = null
    private var freeBetAutoUpdateDisposable: Disposable? = null
    private var kycCategoryDisposable: Disposable? = null
    private var userSignalRDisposable: Disposable? = null
    private var forceLogoutDisposable: Disposable? = null
    private var promoCodeChangeDisposable: Disposable? = null
    private var sessionTimReachedDisposable: Disposable? = null
    private var inboxMessageActivationDisposable: Disposable? = null
    private var inboxMessageExpirationDisposable: Disposable? = null

    /**
     * Single output for every account notification kind, and the emitted value is the matching
     * SocketSubscriber itself. As a PublishSubject it replays nothing, so a collector must
     * subscribe before events arrive to see them.
     */
    val accountStateSubject = PublishSubject.create<SocketSubscriber>()



    /**
     * Returns true whenever the KYC status is anything but OK. This includes the case where there
     * is no user session or no documentsVerification, because the safe-call chain then yields
     * null, which differs from OK.
     */
    private fun isNotKycVerified(): Boolean {
        val status = NoviAccountStorage.shared.userSession?.documentsVerification?.kycVerificationStatus()
        return status != DocumentStatus.OK
    }


    /**
     * Takes a raw profileId instead of a user model. For profileId 1234 it joins the subscriber
     * ("User-ACCOUNT", "1234", realityCheck type, account hub). Unlike observeDepositLimit, it
     * does not leave an earlier stored subscriber before joining the new one.
     */
    fun observeRealityCheck(profileId: Int) {
        // Disposing first means repeated calls never leave two live forwards for this kind. It
        // also means the zero branch below ends with no forward at all.
        realityCheckDisposable?.dispose()
        if (profileId != 0) {
            val profile = profileId.toString()
            realityCheckSubscription = SocketSubscriber("User-ACCOUNT", profile, AccountNotification.realityCheck.type, HubType.account)
            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(realityCheckSubscription!!)


            // The lambda reads the field when each event arrives, not when it is created, so it
            // matches whatever reality-check subscriber is stored at that moment.
            realityCheckDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == realityCheckSubscription) {
                    accountStateSubject.onNext(it)
                }
            }
        }
        else realityCheckSubscription?.let {
            // With profileId 0 only the channel is left. The disposable was already disposed
            // above, and the old subscriber stays in the field.
            WebSocketManager.shared(HubType.account).leaveSubscriber(it)

        }
    }

    /**
     * Leaves the reality-check channel but keeps realityCheckDisposable alive. To also stop the
     * forward, call observeRealityCheck with 0, which disposes it first.
     */
    fun removeRealityCheckSubscription() {
        realityCheckSubscription?.let {
            WebSocketManager.shared(HubType.account).leaveSubscriber(it)
        }
    }
    
    fun observeDepositLimit(user: ServerUserModel) {
        depositLimitReachedDisposable?.dispose()
        if (user.profileId != 0) {
            // Leave the previous deposit-limit subscriber before overwriting the field, because
            // once it is replaced this class has no reference left to that channel.
            depositLimitSubSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
            val profile = user.profileId.toString()
            depositLimitSubSubscription = SocketSubscriber("User-ACCOUNT", profile, AccountNotification.depositLimitsReached.type, HubType.account)
            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(depositLimitSubSubscription!!)


            depositLimitReachedDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == depositLimitSubSubscription) {
                    it.allData
                    accountStateSubject.onNext(it)
                }
            }
        } else depositLimitSubSubscription?.let { WebSocketManager.shared(HubType.account).leaveSubscriber(it) }
    }

    /**
     * Same leave-old, build, join and filter flow as observeDepositLimit, applied to the
     * loss-limit notification type.
     */
    fun observeLossLimit(user: ServerUserModel) {
        lossLimitReachedDisposable?.dispose()
        if (user.profileId != 0) {
            lossLimitSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
            val profile = user.profileId.toString()
            lossLimitSubscription = SocketSubscriber("User-ACCOUNT", profile, AccountNotification.lossLimitsReached.type, HubType.account)
            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(lossLimitSubscription!!)


            lossLimitReachedDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == lossLimitSubscription) {
                    accountStateSubject.onNext(it)
                }
            }
        } else lossLimitSubscription?.let { WebSocketManager.shared(HubType.account).leaveSubscriber(it) }

    }

    /**
     * Uses a different order from the deposit and loss methods: the new subscriber is built first,
     * and then that new object is passed to leaveSubscriber before it is joined.
     */
    fun observeTimeLimit(user: ServerUserModel) {
        timeLimitReachedDisposable?.dispose()
        if (user.profileId != 0) {
            val profile = user.profileId.toString()
            timeLimitSubscription = SocketSubscriber("User-ACCOUNT", profile, AccountNotification.timeLimitsReached.type, HubType.account)
            // The leave call receives the newly built subscriber, not the previously stored one,
            // and it runs immediately before joinAtChannel with the same object.
            WebSocketManager.shared(HubType.account).leaveSubscriber( timeLimitSubscription!!)
            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(timeLimitSubscription!!)


            timeLimitReachedDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == timeLimitSubscription){
                    it.allData
                    accountStateSubject.onNext(it)
                }
            }
        } else timeLimitSubscription?.let { WebSocketManager.shared(HubType.account).leaveSubscriber(it) }
    }

    /**
     * Same build, leave and join order as observeTimeLimit, applied to the session-limit
     * notification type.
     */
    fun observeSessionTimeReached(user: ServerUserModel) {
        sessionTimReachedDisposable?.dispose()
        if (user.profileId != 0) {
            val profile = user.profileId.toString()
            sessionTimeReachedSuscription = SocketSubscriber("User-ACCOUNT", profile, AccountNotification.sessionLimitReached.type, HubType.account)
            WebSocketManager.shared(HubType.account).leaveSubscriber( sessionTimeReachedSuscription!!)
            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(sessionTimeReachedSuscription!!)


            sessionTimReachedDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == sessionTimeReachedSuscription){
                    accountStateSubject.onNext(it)
                }
            }
        } else sessionTimeReachedSuscription?.let { WebSocketManager.shared(HubType.account).leaveSubscriber(it) }
    }


    fun observeKycUpdate(user: ServerUserModel) {
        // For this kind the Rx subscription is held in userSignalRDisposable, which dispose() also
        // clears.
        userSignalRDisposable?.dispose()

        if (user.profileId != 0){

            // apply runs on the new subscriber before it is stored. If its page is non-null, every
            // subscriber on that page is left through leaveSubscribers before this one joins.
            kycSubscription = SocketSubscriber("User-ACCOUNT", user.profileId.toString(), AccountNotification.kycStatus.type, HubType.account).apply {
                page?.let { WebSocketManager.shared(HubType.account).leaveSubscribers(it) }

            }


            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(kycSubscription!!)

            userSignalRDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == kycSubscription){
                    accountStateSubject.onNext(it)
                }
            }
        } else {
            kycSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
        }
    }


    /**
     * Same leave-old, build, join and filter flow as observeDepositLimit, applied to KYC category
     * changes.
     */
    fun observeKycCategory(user: ServerUserModel) {
        kycCategoryDisposable?.dispose()

        if (user.profileId != 0){

            kycCategorySubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }

            kycCategorySubscription = SocketSubscriber("User-ACCOUNT", user.profileId.toString(), AccountNotification.kycCategory.type, HubType.account)


            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(kycCategorySubscription!!)

            kycCategoryDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == kycCategorySubscription){
                    accountStateSubject.onNext(it)
                }
            }
        } else {
            kycCategorySubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
        }
    }

    //Observe free bet here
    fun observeFreeBetStatus(user: ServerUserModel) {

        freeBetDisposable?.dispose()

        if (user.profileId != 0){

            freeBetSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }

            // This is the only subscriber built with the "Free-Bet-Update" group instead of
            // "User-ACCOUNT". It is still keyed by profileId and joined on the account hub.
            freeBetSubscription = SocketSubscriber("Free-Bet-Update", user.profileId.toString(), AccountNotification.freebetChange.type, HubType.account)


            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(freeBetSubscription!!)

            freeBetDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == freeBetSubscription){
                    accountStateSubject.onNext(it)
                }
            }
        } else {
            freeBetSubscription?.let {
                // Inside let the field is passed with !! rather than through the let parameter;
                // both refer to the subscriber that was just found non-null.
                WebSocketManager.shared(HubType.account).leaveSubscriber(freeBetSubscription!!)
            }
        }
    }

    /**
     * Leaves the stored subscriber, then rebuilds and rejoins it for the inbox-message activation
     * type. Events are forwarded only while the stored field equals the incoming subscriber.
     */
    fun observeInboxMessageActivation(user: ServerUserModel) {
        inboxMessageActivationDisposable?.dispose()
        if (user.profileId != 0) {
            inboxMessageActivationSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
            inboxMessageActivationSubscription = SocketSubscriber("User-ACCOUNT", user.profileId.toString(), AccountNotification.inboxMessageActivation.type, HubType.account)
            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(inboxMessageActivationSubscription!!)

            inboxMessageActivationDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == inboxMessageActivationSubscription) {
                    accountStateSubject.onNext(it)
                }
            }
        } else {
            inboxMessageActivationSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
        }
    }

    /**
     * Mirror of observeInboxMessageActivation for the expiration notification type, with its own
     * subscriber and disposable fields.
     */
    fun observeInboxMessageExpiration(user: ServerUserModel) {
        inboxMessageExpirationDisposable?.dispose()
        if (user.profileId != 0) {
            inboxMessageExpirationSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
            inboxMessageExpirationSubscription = SocketSubscriber("User-ACCOUNT", user.profileId.toString(), AccountNotification.inboxMessageExpiration.type, HubType.account)
            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(inboxMessageExpirationSubscription!!)

            inboxMessageExpirationDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == inboxMessageExpirationSubscription) {
                    accountStateSubject.onNext(it)
                }
            }
        } else {
            inboxMessageExpirationSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
        }
    }


    /**
     * Leave-old, build, join and filter flow for promo code changes, keyed by profileId. dispose()
     * also stops this forward.
     */
    fun observePromoCodeChange(user: ServerUserModel) {
        promoCodeChangeDisposable?.dispose()
        if (user.profileId != 0) {
            promoCodeChangeSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
            promoCodeChangeSubscription = SocketSubscriber("User-ACCOUNT", user.profileId.toString(), AccountNotification.promoCodeChange.type, HubType.account)
            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(promoCodeChangeSubscription!!)

            promoCodeChangeDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == promoCodeChangeSubscription) {
                    accountStateSubject.onNext(it)
                }
            }
        } else {
            promoCodeChangeSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(it)
            }
        }
    }


    /**
     * Rebuilds and joins the funds subscriber without first leaving the one stored from an earlier
     * call. The zero branch is the only place where this method leaves a channel.
     */
    fun observeFundsUpdated(user: ServerUserModel) {
        fundsUpdateDisposable?.dispose()
        if (user.profileId != 0) {
            fundsUpdateSubscription = SocketSubscriber("User-ACCOUNT", user.profileId.toString(), AccountNotification.fundsChanged.type, HubType.account)
            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(fundsUpdateSubscription!!)

            fundsUpdateDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == fundsUpdateSubscription) {
                    accountStateSubject.onNext(it)
                }
            }
        } else fundsUpdateSubscription?.let { WebSocketManager.shared(HubType.account).leaveSubscriber(it) }
    }

    /**
     * The call is gated on profileId, but the channel is keyed by user.sessionId. For sessionId 42
     * the identifier is "42". observeSystemLogout uses the same playerLogout type with the virtual
     * session id instead.
     */
    fun observeLogout(user: ServerUserModel) {
        logoutDisposable?.dispose()
        if (user.profileId != 0){

            logoutSubscription = SocketSubscriber("User-ACCOUNT", user.sessionId.toString(), AccountNotification.playerLogout.type, HubType.account)


            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(logoutSubscription!!)

            logoutDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == logoutSubscription) {
                    accountStateSubject.onNext(it)
                }
            }
        } else {
            logoutSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(logoutSubscription!!)
            }
        }
    }

    /**
     * Builds the identifier from getVirtualSessionIdUnwrapped and joins without leaving an earlier
     * subscriber. The zero-profile branch leaves the stored one.
     */
    fun observeSystemLogout(user: ServerUserModel){
        systemLogoutDisposable?.dispose()
        if (user.profileId != 0){

            // When getVirtualSessionIdUnwrapped returns null, the elvis operator substitutes an
            // empty identifier, and the subscriber is still built and joined.
            systemLogoutSubscription = SocketSubscriber("User-ACCOUNT", user.getVirtualSessionIdUnwrapped() ?: "", AccountNotification.playerLogout.type, HubType.account)


            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(systemLogoutSubscription!!)

            systemLogoutDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == systemLogoutSubscription) {
                    accountStateSubject.onNext(it)
                }
            }
        } else {
            systemLogoutSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(systemLogoutSubscription!!)
            }
        }
    }

    /**
     * Keyed by sessionId like observeLogout rather than by profileId, and it does not leave a
     * previous subscriber before the new join.
     */
    fun observeAMLForms(user: ServerUserModel){
        amlFormDisposable?.dispose()
        if(user.profileId != 0){
            amlFormSubscription = SocketSubscriber("User-ACCOUNT", user.sessionId.toString(), AccountNotification.AmlFormTriggered.type, HubType.account)


            val accountSocketManager = WebSocketManager.shared(HubType.account)
            accountSocketManager.joinAtChannel(amlFormSubscription!!)

            amlFormDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it == amlFormSubscription){
                    accountStateSubject.onNext(it)
                }
            }
        } else {
            amlFormSubscription?.let {
                WebSocketManager.shared(HubType.account).leaveSubscriber(amlFormSubscription!!)
            }
        }
    }


    /**
     * Stops the Rx forwards only for promo code, inbox activation and expiration, free bet, KYC
     * status, KYC category and funds events, plus freeBetAutoUpdateDisposable. Reality check,
     * limits, session, logout and AML forwards stay live, and no hub channel is left here.
     */
    fun dispose() {
        promoCodeChangeDisposable?.dispose()
        inboxMessageActivationDisposable?.dispose()
        inboxMessageExpirationDisposable?.dispose()
        freeBetAutoUpdateDisposable?.dispose()
        freeBetDisposable?.dispose()
        userSignalRDisposable?.dispose()
        kycCategoryDisposable?.dispose()
        fundsUpdateDisposable?.dispose()
    }
}
