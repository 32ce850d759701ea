/*
 * Keeps one bet slip in sync with the server and exposes it to views as Rx streams. Each public
 * action calls initRequest on a dedicated controller, then queues an OperationThread that runs
 * fetchData within a five-second timeout. The matching subscription set up in observe() passes the
 * reply to updateObservers and marks the operation finished by its (controller hashCode, bet slip
 * id) pair. updateObservers stores the latest response, publishes it, swaps the bet slip id when
 * the server returns a new one, and rejoins SignalR channels for each selection's market and bet
 * context. Notifications on those channels trigger a throttled refresh, while HTTP failures go to
 * callbacks that empty the queue and then either recreate the slip or emit an error message.
 */
package novi.norbevel.library.managers

import android.util.Log

import com.velbetec.novilogger.managers.PrintLogger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.UUID
import java.util.concurrent.locks.ReentrantLock

import kotlinx.serialization.json.Json

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.controllers.BetBuilderController
import novi.norbevel.library.account.controllers.SetMaxAmountController
import novi.norbevel.library.account.models.BetBuilderToggleData
import novi.norbevel.library.managers.BetSlipSheetClear.CLEAR_ALL
import novi.norbevel.library.managers.BetSlipSheetClear.CLEAR_SINGLE
import novi.norbevel.library.operations.OperationQueue
import novi.norbevel.library.operations.OperationThread
import novi.norbevel.library.signalr.AccountNotification
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.HubType.cacheSBCore
import novi.norbevel.library.signalr.SingalRSBNotificationType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.signalr.requests.SignalRUpdateForChangesRequest
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipGetSharedBetSlipController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipAcceptChangesController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipAckErrorController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipAckReceiptController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipAnswerReferralController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipBetBuilderClearItemController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipClearController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipGetOrCreateController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipQueryDelayedController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipQueryDelayedReferralController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipRemoveSelectionController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipSaveAmountController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipSelectHandlingOptController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipSubmitController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipToggleActiveController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipToggleBankerController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipToggleController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipToggleFreeBetController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipToggleKeepSelectionController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipUpdateAcceptOddChangeController
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipUpdateForChangesController
import novi.norbevel.library.sportsbook.controllers.betslip.RebetController
import novi.norbevel.library.sportsbook.internal.models.bets.SaveAmountsModel
import novi.norbevel.library.sportsbook.internal.models.bets.SubmitModel
import novi.norbevel.library.sportsbook.internal.models.events.BetContextMode
import novi.norbevel.library.sportsbook.internal.models.events.BetInstanceStateShare
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipErrorMessage
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSaveAmountsResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipShareDataModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipState
import novi.norbevel.library.sportsbook.internal.models.events.HandlingOptions
import novi.norbevel.library.sportsbook.internal.models.events.OddsChangeStrategy
import novi.norbevel.library.sportsbook.internal.models.events.Selection
import novi.norbevel.library.sportsbook.internal.models.events.SelectionShareBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.SelectionShareSingle
import novi.norbevel.library.sportsbook.utils.DeserializeConformer

/**
 * Holds one bet slip's id, its latest server state and the socket subscriptions built from that
 * state. The no-argument constructor builds all controllers, and the secondary constructor also
 * seeds the id and the recreate callback. observe() should run before any request method, because
 * until it runs the shared response streams have no subscriber that publishes replies or finishes
 * queued operations.
 */
class BetSlipManager() {

    /**
     * Handed to the SignalR exception handler below, which gets the same recreate and error
     * callbacks as the HTTP handler.
     */
    val deserializer = DeserializeConformer(DeserializeConformer.Type.DeserializeJson)
    /**
     * Shared by every HTTP controller in this class. Its two callbacks read operationQueue and
     * recreateAction when they are invoked, not when they are built, so they see the values the
     * secondary constructor sets afterwards.
     */
    private val exceptionHandler = BetslipHttpExceptionHandler(
        removeBetSlipAndCreateNew(), displayBetSlipError()
    )

    val exceptionHandlerSignalR = BetSlipSignalrExceptionHandler(
        deserializer, removeBetSlipAndCreateNew(),
        displayBetSlipError()
    )

    /**
     * Throttle window in milliseconds for SignalR-triggered refreshes; see updateBetSlip.
     */
    private val delayTime: Long = 1500
    /**
     * Earliest time a signal refresh may run. Because it starts at construction time plus 1500 ms,
     * signals in the first 1.5 seconds are ignored: for a manager built at t=0, a signal at t=1000
     * is skipped and one at t=1600 goes through.
     */
    private var waitUntil = System.currentTimeMillis() + delayTime

    /**
     * Serialises bet slip requests. Every queued operation carries betSlipId converted to a Long
     * as its correlation id, or 0 when there is no id, which lets updateObservers drop all of them
     * at once when a receipt arrives.
     */
    val operationQueue = OperationQueue()
    private val operationPendingQueue = OperationQueue()
    /**
     * Timeout in seconds passed to every OperationThread this class queues.
     */
    private val operationTimeOut = 5L
    /**
     * Within this class it changes only through setOpenBetSlipState and setClosedBetslipState.
     */
    var sheetState = BetSlipSheetState.UNKNOWN
    var viewId: String? = UUID.randomUUID().toString()

    //* publishers
    val streamBetSlipModel: PublishSubject<BetSlipResponse> = PublishSubject.create()

    /**
     * Receives BetSlipErrorMessage values from displayBetSlipError, after the queue has been
     * emptied.
     */
    val errorsDisplaySubject: PublishSubject<BetSlipErrorMessage> =
        PublishSubject.create()
    /**
     * Tells views which virtual items to drop. removeBet sends a composite id with CLEAR_SINGLE,
     * while clearAllItems and acknowledgeReceipt send null with CLEAR_ALL.
     */
    val streamClearBetSlipVirtuals: PublishSubject<Pair<String?, BetSlipSheetClear>> =
        PublishSubject.create()
    /**
     * Emits true when a clear completes, or when an acknowledged receipt's reply lists no bet
     * context modes, so views reset bet builder state.
     */
    val betBuilderReset: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Each controller below is built once per manager and reused, so its hashCode is a stable
     * operation id for every call of that kind. Repeated calls of one kind therefore share the
     * same id pair in the queue.
     */
    private val getBetslipController =
        BetSlipGetOrCreateController(exceptionHandler)
    private val betSlipClearController =
        BetSlipClearController(exceptionHandler)
    private val betSlipRemoveController =
        BetSlipRemoveSelectionController(exceptionHandler)
    private val betSlipSubmitController = BetSlipSubmitController(
        exceptionHandler
    )
    private val betSlipSaveAmountController =
        BetSlipSaveAmountController(exceptionHandler)

    private val betSlipAcceptChangesController =
        BetSlipAcceptChangesController(exceptionHandler)
    private val betSlipAcknowledgeErrorController =
        BetSlipAckErrorController(exceptionHandler)
    private val betSlipAcknowledgeReceiptController = BetSlipAckReceiptController(
        exceptionHandler
    )
    private val betSlipBetBuilderClearItem = BetSlipBetBuilderClearItemController(
        exceptionHandler
    )
    private val betSlipBankerController =
        BetSlipToggleBankerController(exceptionHandler)
    private val betSlipFreeBetController =
        BetSlipToggleFreeBetController(exceptionHandler)
    private val betSlipAnswerReferralController =
        BetSlipAnswerReferralController(exceptionHandler)
    private val betSlipKeepSelectionsController =
        BetSlipToggleKeepSelectionController(exceptionHandler)
    private val betSlipQueryDelayedController = BetSlipQueryDelayedController(
        exceptionHandler
    )
    private val betSlipQueryDelayedReferralController =
        BetSlipQueryDelayedReferralController(exceptionHandler)
    private val betSlipSelectionsController =
        BetSlipToggleActiveController(exceptionHandler)
    private val betSlipUpdateController =
        BetSlipUpdateForChangesController(exceptionHandler)
    private val betSlipUpdateOddChange = BetSlipUpdateAcceptOddChangeController(
        exceptionHandler
    )
    /**
     * Created on first use by toggleBetBuilder, disableBetBuilder or clearBetBuilderContext.
     */
    private val betBuilderController: BetBuilderController by lazy {
        BetBuilderController(exceptionHandler)
    }
    private var betSlipRebetController =
        RebetController(exceptionHandler)

    private val getSharedBetSlipController = BetSlipGetSharedBetSlipController(
        exceptionHandler
    )
    private val selectHandlingOptions=
        BetSlipSelectHandlingOptController(
            exceptionHandler
        )

    private val setMaxAmountController =
        SetMaxAmountController(exceptionHandler)
    /**
     * Subscription to WebSocketManager.streamSignalR. It is replaced on every updateObservers
     * call, so only the newest subscriber list is consulted.
     */
    private var signalRDisposable: Disposable? = null
    /**
     * One-shot subscription to betBuilderController's response. It is disposed after a successful
     * reply and overwritten by whichever of the bet builder methods ran last.
     */
    private var betBuilderDisposable: Disposable? = null
    /**
     * Listens for the bet builder notification on the channel joined by
     * observeBetBuilderSubscription.
     */
    private var betBuilderSocketDisposable: Disposable? = null
    /**
     * One-shot subscription to the clear controller's response used by clearWithCallback.
     */
    private var clearSingleDisposable: Disposable? = null
    /**
     * One-shot subscription to the clear controller's response used by clearBetSlipAndToggleBet.
     */
    private var clearDisposableBetBuilder: Disposable? = null
    private var getSharedBetSlipDisposable: Disposable? = null
    /**
     * Holds every subscription made by observe() plus one for each toggleItemController call.
     * dispose() releases all of them together.
     */
    private var disposable = CompositeDisposable()
    /**
     * Last full response accepted by updateObservers. The query helpers read it, and
     * updateSaveAmount patches it in place.
     */
    private var lastUpdatedData: BetSlipResponse? = null
    /**
     * Channels joined for the current selections. updateObservers rebuilds the list, and it is
     * used to filter incoming SignalR events and to choose the channels to leave.
     */
    private var signalRSubscribers: MutableList<SocketSubscriber>? = mutableListOf()
    private var signalRBetBuilderSubScribe: SocketSubscriber? = null
    private val betSlipMarketOfferChangeType = SingalRSBNotificationType.MarketOfferChange
    private val betSlipBetContextChangeType = SingalRSBNotificationType.BetContextChange
    /**
     * Serialises updateObservers, which is reached from many response streams and from the
     * secondary constructor.
     */
    private val lock = ReentrantLock()
    var json = Json { ignoreUnknownKeys = true }

    /**
     * Defaults to multiple bets and changes only through setBetSlipBetType.
     */
    private var betSlipBetType: BetSlipBetType = BetSlipBetType.MULTIPLE_BET_BETSLIP
    /**
     * Called with the current id and the failed request when the HTTP handler asks for a new bet
     * slip. It stays null until the secondary constructor sets it.
     */
    private var recreateAction: ((Pair<String?, NoviRequest?>) -> Unit)? = null
    /**
     * Changes only in the secondary constructor and in replaceBetSlipId. Every queue call converts
     * it with toLong(), so when it is non-null it must hold a decimal number.
     */
    var betSlipId: String? = null
        private set

    fun getLatestUpdatedData(): BetSlipResponse? {
        return lastUpdatedData
    }

    fun getBetSlipBetType(): BetSlipBetType {
        return betSlipBetType
    }

    /**
     * Seeds the id from a successful response and publishes that response right away, which also
     * joins the SignalR channels for its selections before observe() runs. A failed result leaves
     * betSlipId null and publishes nothing.
     */
    constructor(
        betSlipResponse: Result<BetSlipResponse>,
        recreateAction: (Pair<String?, NoviRequest?>) -> Unit
    ) : this() {
        betSlipId = betSlipResponse.getOrNull()?.id
        this.recreateAction = recreateAction
        updateObservers(betSlipResponse)
    }

    /**
     * Builds the recreate callback for the exception handlers. It drops all queued operations,
     * then passes the current id and the failing request to recreateAction.
     */
    private fun removeBetSlipAndCreateNew(): ((NoviRequest?) -> Unit) {
        return { request ->
            operationQueue.clearALl()
            recreateAction?.invoke(betSlipId to request)
        }
    }

    /**
     * Builds the error callback for the exception handlers. The queue is emptied first, then the
     * message is published on errorsDisplaySubject.
     */
    private fun displayBetSlipError(): ((BetSlipErrorMessage) -> Unit) {
        return { error ->
            operationQueue.clearALl()
            errorsDisplaySubject.onNext(error)
        }
    }


    /**
     * Starts the shared SignalR socket and subscribes to every controller's response stream. Most
     * handlers follow one pattern: on success they publish the reply, usually through
     * updateObservers, then finish the operation looked up by the controller's hashCode and the
     * current id; on error they only finish the operation and log. Because the lookup reads
     * betSlipId after updateObservers, a reply that changed the id is looked up with the new id,
     * and replaceBetSlipId has already emptied the queue in that case.
     */
    fun observe() {
        WebSocketManager.shared(HubType.cacheSBCore).startWebSocket("BetslipManager")
        // A fresh composite is created on each call; dispose() releases the current one.
        disposable = CompositeDisposable()
        // get bet slip model
        val getResponse = getBetslipController.response.subscribe({
            updateObservers(it)
            // finish the operation
            operationQueue.getOperationByIds(
                getBetslipController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                getBetslipController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })
        val clearResponse = betSlipClearController.response.subscribe(
            {
                // A clear reply first leaves every tracked channel and tells views to drop all
                // items. It then resets the bet builder, and only after that is the new state
                // published.
                clearAllItems()
                updateBetBuilder()
                updateObservers(it)
                operationQueue.getOperationByIds(
                    betSlipClearController.hashCode().toLong(),
                    correlationId = betSlipId?.toLong() ?: 0
                )?.finished()
            }, {
                operationQueue.getOperationByIds(
                    betSlipClearController.hashCode().toLong(),
                    correlationId = betSlipId?.toLong() ?: 0
                )?.finished()
                Log.e("BetSlipManager", "${it.stackTrace}")
            }
        )

        // remove bet slip selections
        val removeResponse = betSlipRemoveController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipRemoveController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipRemoveController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        // submit bet slip model
        val submitResponse = betSlipSubmitController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipSubmitController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipSubmitController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        // submit save amount
        val submitSaveAmount = betSlipSaveAmountController.response.subscribe({
            // Save-amount replies carry only financials and totals, so they patch lastUpdatedData
            // instead of replacing it.
            updateSaveAmount(it)

            operationQueue.getOperationByIds(
                betSlipSaveAmountController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, { error ->
            operationQueue.getOperationByIds(
                betSlipSaveAmountController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${error.stackTrace}")
        })

        // accept changes response
        val acceptChanges = betSlipAcceptChangesController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipAcceptChangesController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipAcceptChangesController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        // acknowledged error response
        val acknowledgedError = betSlipAcknowledgeErrorController.response.subscribe({
            // An acknowledged error replaces the id, publishes the state and then drops every
            // queued operation before the finish lookup runs.
            acknowledgeErrorResponse(it)
            operationQueue.clearALl()

            operationQueue.getOperationByIds(
                betSlipAcknowledgeErrorController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            // This error path looks the operation up by its operation id alone.
            operationQueue.getOperationById(betSlipAcknowledgeErrorController.hashCode().toLong())
                ?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        // acknowledgeReceipt calls fetchData directly instead of queueing it, so this handler has
        // no operation to finish, and errors are ignored.
        val acknowledgedReceipt = betSlipAcknowledgeReceiptController.response.subscribe({
            acknowledgeReceiptResponse(it)
        }, {

        })

        val bankerResponse = betSlipBankerController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipBankerController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipBankerController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        //freeBetResponse
        val freeBetResponse = betSlipFreeBetController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipFreeBetController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipFreeBetController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        val answerReferralResponse = betSlipAnswerReferralController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipAnswerReferralController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipAnswerReferralController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        val keepSelectedResponse = betSlipKeepSelectionsController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipKeepSelectionsController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipKeepSelectionsController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        val queryDelayResponse: Disposable =
            betSlipQueryDelayedController.response.subscribe({
                updateObservers(it)

                // Success looks the operation up by operation id only, while the error path below
                // uses both ids.
                operationQueue.getOperationById(betSlipQueryDelayedController.hashCode().toLong())
                    ?.finished()
            }, {
                operationQueue.getOperationByIds(
                    betSlipQueryDelayedController.hashCode().toLong(),
                    betSlipId?.toLong() ?: 0
                )?.finished()
                Log.e("BetSlipManager", "${it.stackTrace}")
            })

        val queryDelayReferralResponse = betSlipQueryDelayedReferralController.response.subscribe({
            updateObservers(it)
            operationQueue.getOperationByIds(
                betSlipQueryDelayedReferralController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipQueryDelayedReferralController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })
        val toggleActiveResponse = betSlipSelectionsController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipSelectionsController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipSelectionsController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        val updateChangeResponse = betSlipUpdateController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipUpdateController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipUpdateController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        val updateAcceptOddChangeResponse = betSlipUpdateOddChange.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipUpdateOddChange.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipUpdateOddChange.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        val betBuilderClearItem = betSlipBetBuilderClearItem.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipBetBuilderClearItem.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipBetBuilderClearItem.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })

        val rebetResponse = betSlipRebetController.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                betSlipRebetController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betSlipRebetController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })
        val rebetHandlingResponse= selectHandlingOptions.response.subscribe({
            updateObservers(it)

            operationQueue.getOperationByIds(
                selectHandlingOptions.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        },{
            operationQueue.getOperationByIds(
                selectHandlingOptions.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })
        val setMaxAmountResponse=setMaxAmountController.response.subscribe(
            {
                updateObservers(it)
                operationQueue.getOperationByIds(
                    setMaxAmountController.hashCode().toLong(),
                    betSlipId?.toLong() ?: 0
                )?.finished()
            },{
                operationQueue.getOperationByIds(
                    setMaxAmountController.hashCode().toLong(),
                    betSlipId?.toLong() ?: 0
                )?.finished()
                Log.e("BetSlipManager", "${it.stackTrace}")
            }
        )

        // All subscriptions go into the composite so that dispose() can end them together.
        disposable.add(clearResponse)
        disposable.add(getResponse)
        disposable.add(removeResponse)
        disposable.add(submitResponse)
        disposable.add(submitSaveAmount)
        disposable.add(acceptChanges)
        disposable.add(acknowledgedError)
        disposable.add(acknowledgedReceipt)
        disposable.add(answerReferralResponse)
        disposable.add(bankerResponse)
        disposable.add(freeBetResponse)
        disposable.add(keepSelectedResponse)
        disposable.add(queryDelayResponse)
        disposable.add(toggleActiveResponse)
        disposable.add(updateChangeResponse)
        disposable.add(betBuilderClearItem)
        disposable.add(updateAcceptOddChangeResponse)
        disposable.add(rebetResponse)
        disposable.add(rebetHandlingResponse)
        disposable.add(queryDelayReferralResponse)
        disposable.add(setMaxAmountResponse)
    }

    /**
     * Ignores a null or failed result. Otherwise it replaces the id, which empties the queue,
     * resets bet builder views when the reply lists no bet context modes, and then publishes the
     * state.
     */
    private fun acknowledgeReceiptResponse(data: Result<BetSlipResponse>?) {
        val receiptData = data?.getOrNull() ?: return
        replaceBetSlipId(receiptData)

        if (receiptData.betContextModes.isNullOrEmpty()) {
            updateBetBuilder()
        }

        data?.let { updateObservers(it) }
    }

    /**
     * Same as the receipt path, without the bet builder reset.
     */
    private fun acknowledgeErrorResponse(data: Result<BetSlipResponse>?) {
        val errorData = data?.getOrNull() ?: return
        replaceBetSlipId(errorData)
        data?.let { updateObservers(it) }
    }

    /**
     * Empties the whole queue, since every queued operation carries the old id as its correlation
     * id. It then tells BetSlipManagerHandler the old and new ids and stores the new one; null
     * data sets the id to null.
     */
    private fun replaceBetSlipId(data: BetSlipResponse?) {
        operationQueue.clearALl()
        BetSlipManagerHandler.replaceBetSlipId(betSlipId, data?.id)
        betSlipId = data?.id
    }

    // clear betslip
    fun clear() {
        // The request is prepared on the caller's thread, and only fetchData runs inside the
        // queued thread.
        betSlipClearController.initRequest(betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId =  betSlipClearController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipClearController.fetchData()
                },
                debugDescription = "betSlipClearController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * Works like clear() but also registers a one-shot subscription. That subscription leaves
     * channels, resets the bet builder and passes a successful reply to callBack before disposing
     * itself. It is registered before the request is queued, so it is in place when the reply
     * arrives. Failures are ignored and leave the subscription active.
     */
    fun clearWithCallback(callBack: (response: BetSlipResponse) -> (Unit)) {
        // A previous callback subscription is dropped, so only the latest callBack is invoked.
        clearSingleDisposable?.dispose()
        clearSingleDisposable = betSlipClearController.response.subscribe({
            clearAllItems()
            updateBetBuilder()
            it.getOrNull()?.let { data ->
                callBack(data)
            }
            clearSingleDisposable?.dispose()
        }, {

        })
        betSlipClearController.initRequest(betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId =  betSlipClearController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipClearController.fetchData()
                },
                debugDescription = "betSlipClearController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * A null strategy sends a null type to the controller.
     */
    fun updateOddsChange(betSlipOddChange: OddsChangeStrategy?) {
        betSlipUpdateOddChange.initRequest(betSlipOddChange?.type, betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipUpdateOddChange.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipUpdateOddChange.fetchData()
                },
                debugDescription = "betSlipUpdateOddChange",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * The ticket number is sent as a string.
     */
    fun applyRebet(ticketId: Int) {
        betSlipRebetController.initRequest(ticketId.toString(), betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipRebetController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipRebetController.fetchData()
                },
                debugDescription = "betSlipRebetController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * Only forgets the tracked subscribers. Channels already joined are not left.
     */
    fun clearSubscribers() {
        signalRSubscribers?.clear()
    }

    /**
     * True when the latest state has a bet context with this id whose isBetBuilder is true. It is
     * false before any state arrives.
     */
    fun isEventInBBMode(eventId: String): Boolean {
        val models =
            lastUpdatedData?.betContextModes?.find { it.betContextId == eventId && it.isBetBuilder == true }
        return models != null
    }

    /**
     * Unlike the other actions, each toggle builds its own controller and subscription inside the
     * queued thread. The operation is keyed by the bet instance id's hashCode, so toggles on
     * different instances get distinct operation ids; a null betInstanceId hashes to 0.
     */
    fun toggleItemController(
        betContextId: Int?, price: Double?, marketInstanceId: String?, betInstanceId: String?
    ) {
        operationQueue.addAndStart(
            OperationThread(
                operationId =  betInstanceId.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    val betSlipToggleController = BetSlipToggleController(exceptionHandler)
                    // Null market or bet instance ids end the thread before any request is sent.
                    if (marketInstanceId == null) return@Thread
                    if(betInstanceId ==null) return@Thread
                    betSlipToggleController.initRequest(
                        betContextId, price, marketInstanceId, betInstanceId, betSlipId
                    )
                    //subscribe
                    val toggleDisposable =
                        betSlipToggleController.response.subscribe(
                            {
                                updateObservers(it)
                                operationQueue.getOperationByIds(
                                    betInstanceId.hashCode().toLong(),
                                    betSlipId?.toLong() ?: 0
                                )?.finished()
                            } , {
                                operationQueue.getOperationByIds(
                                    betInstanceId.hashCode().toLong(),
                                    betSlipId?.toLong() ?: 0
                                )?.finished()
                                Log.e("BetSlipManager", "${it.stackTrace}")
                            }
                        )
                    // The subscription is kept in the composite, so each toggle adds one entry
                    // until dispose().
                    disposable.add(toggleDisposable)
                    betSlipToggleController.fetchData()
                },
                debugDescription = "betSlipToggleController",
                timeOutInSecs = operationTimeOut
            )
        )
    }
    fun removeBet(
        selectionId: String?,
        compositeId: String?,
        marketId: Int?,
        marketInstanceId: String?,
        betContextId: String
    ) {
        // A channel is left only when exactly one tracked subscriber has this market instance id
        // as its key. With zero or several matches, no channel is left.
        val subscriber =
            signalRSubscribers?.filter { it.key == marketInstanceId }
        if (subscriber?.size == 1) {
            subscriber.firstOrNull()
                ?.let { WebSocketManager.shared(cacheSBCore).leaveSubscriber(it) }
        }
        // Views drop the item before the server confirms the removal.
        clearItem(compositeId)
        betSlipRemoveController.initRequest(selectionId, marketId, betSlipId, betContextId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipRemoveController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipRemoveController.fetchData()
                },
                debugDescription = "betSlipRemoveController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun submit(model: BetSlipResponse) {
        // Each combination becomes one SubmitModel of its id and amount. With no state or no
        // combinations an empty list is sent. Combinations c1 at 5.0 and c2 at 2.0 give the
        // request [(c1, 5.0), (c2, 2.0)].
        val selection = model.state?.combinations
        val submitModel: List<SubmitModel> =
            if (model.state == null || selection == null) {
                listOf()
            } else {
                selection.map {
                    SubmitModel(it.id, it.amount)
                }
            }
        betSlipSubmitController.initRequest(submitModel.toMutableList(), betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipSubmitController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipSubmitController.fetchData()
                },
                debugDescription = "betSlipSubmitController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun saveAmount(combinationId: String?, price: Double) {
        // Without a combination id nothing is sent; otherwise a one-element list holds the
        // combination id and the amount.
        if (combinationId == null) return
        val saveAmounts = ArrayList<SaveAmountsModel>()
        saveAmounts.add(SaveAmountsModel(combinationId, price))
        betSlipSaveAmountController.initRequest(saveAmounts, betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipSaveAmountController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipSaveAmountController.fetchData()
                },
                debugDescription = "betSlipSaveAmountController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun acceptChanges() {
        betSlipAcceptChangesController.initRequest(betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipAcceptChangesController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipAcceptChangesController.fetchData()
                },
                debugDescription = "betSlipAcceptChangesController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun acknowledgeError() {
        betSlipAcknowledgeErrorController.initRequest(betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipAcknowledgeErrorController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipAcknowledgeErrorController.fetchData()
                },
                debugDescription = "betSlipAcknowledgeErrorController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * Runs the request on the calling thread, outside the queue. Unless selections are kept, views
     * are told to clear all items once fetchData returns.
     */
    fun acknowledgeReceipt(shouldKeepSelections: Boolean = false) {
        betSlipAcknowledgeReceiptController.initRequest(shouldKeepSelections, betSlipId)
        betSlipAcknowledgeReceiptController.fetchData()
        if(!shouldKeepSelections){
            streamClearBetSlipVirtuals.onNext(null to CLEAR_ALL)
        }
    }

    fun banker(selectionId: String) {
        // The reply is handled by the banker subscription in observe().
        betSlipBankerController.initRequest(selectionId, betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipBankerController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipBankerController.fetchData()
                },
                debugDescription = "betSlipBankerController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun freeBet(freeBetId: String?) {
        // A null freeBetId is passed to the controller as null.
        betSlipFreeBetController.initRequest(freeBetId, betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipFreeBetController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipFreeBetController.fetchData()
                },
                debugDescription = "betSlipFreeBetController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun queryDelayed() {
        // The reply goes through updateObservers; a Delayed state stops signal refreshes there
        // until the state changes.
        betSlipQueryDelayedController.initRequest(betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipQueryDelayedController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipQueryDelayedController.fetchData()
                },
                debugDescription = "betSlipQueryDelayedController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun queryDelayedReferral() {
        betSlipQueryDelayedReferralController.initRequest(betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipQueryDelayedReferralController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipQueryDelayedReferralController.fetchData()
                },
                debugDescription = "betSlipQueryDelayedReferralController",
                timeOutInSecs = operationTimeOut
            )
        )
    }
    fun selectHandlingOption(data: HandlingOptions){
        selectHandlingOptions.initRequest(data,betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = selectHandlingOptions.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    selectHandlingOptions.fetchData()
                },
                debugDescription = "selectHandlingOptions",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun selections(selectionId: String) {
        betSlipSelectionsController.initRequest(selectionId, betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipSelectionsController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipSelectionsController.fetchData()
                },
                debugDescription = "betSlipSelectionsController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * When isFromSignal is false, a full get request is queued if an id exists, and nothing
     * happens otherwise. When it is true, the call is throttled: it proceeds only once waitUntil
     * has passed, restarts the 1500 ms window immediately and asks the hub for changes over
     * SignalR. With a window ending at t=1800, signals at t=2000 and t=2500 produce one request,
     * since the first moves waitUntil to 3500.
     */
    fun updateBetSlip(isFromSignal: Boolean = false) {
        if (isFromSignal) {
            val canUpdate = isUpdateAvailable()
            if (canUpdate) {
                updateData()
                val t = Thread {
                    betSlipId?.let {
                        val request = SignalRUpdateForChangesRequest(betslipId = it)
                        // The operation's id and correlation id are both the bet slip id. It is
                        // finished from the hub's reply callback, not from a controller stream.
                        WebSocketManager.shared(cacheSBCore).requestMethod(request) {
                            operationQueue.getOperationByIds(
                                betSlipId?.toLong() ?: 0,
                                betSlipId?.toLong() ?: 0
                            )?.finished()
                        }
                    }
                }
                operationQueue.addAndStart(
                    OperationThread(
                        operationId = betSlipId?.toLong() ?: 0,
                        correlationId = betSlipId?.toLong() ?: 0,
                        thread = t,
                        debugDescription = "signalRUpdateForChangesRequest",
                        timeOutInSecs = operationTimeOut
                    )
                )
            }
        } else {
            betSlipId?.let {
                getBetslipController.initRequest(betSlipId = it)
                operationQueue.addAndStart(
                    OperationThread(
                        operationId = getBetslipController.hashCode().toLong(),
                        correlationId = betSlipId?.toLong() ?: 0,
                        thread = Thread {
                            getBetslipController.fetchData()
                        },
                        debugDescription = "getBetslipController",
                        timeOutInSecs = operationTimeOut
                    )
                )
            }
        }
    }

    /**
     * Releases only the composite from observe() and the toggles. The SignalR, bet builder, clear
     * and shared-slip subscriptions are separate fields and stay active.
     */
    fun dispose() {
        disposable.dispose()
    }


    /**
     * Replaces the bet builder listener. The old stream subscription is disposed and a subscriber
     * for eventId is joined. The first matching notification that is not a fake update leaves that
     * channel and turns the bet builder off for the event, which then clears the slip. A null
     * eventId sets the subscriber to null and joins nothing.
     */
    fun observeBetBuilderSubscription(eventId: String?) {
        betBuilderSocketDisposable?.dispose()
        signalRBetBuilderSubScribe = eventId?.let {
            SocketSubscriber(
                "Bet-Slip",
                eventId,
                AccountNotification.betBuilder.type,
                cacheSBCore,
                delayTime = 1000
            )
        }
        signalRBetBuilderSubScribe?.let {
            WebSocketManager.shared(cacheSBCore).joinAtChannel(it)
            // Matching uses SocketSubscriber equality with the field's value at event time, so a
            // notification for an earlier subscriber is ignored.
            betBuilderSocketDisposable = WebSocketManager.streamSignalR.subscribe { events ->
                if (events != this.signalRBetBuilderSubScribe || WebSocketManager.shared(
                        cacheSBCore
                    ).isFakeUpdate
                ) return@subscribe
                clearBetBuilderSubscription()
                eventId?.let {
                    clearBetBuilderContext(true, it)
                }
            }
        }
    }

    /**
     * Zero when there is no state or no selections.
     */
    fun getBetSlipSelectionsSize(): Int = lastUpdatedData?.state?.selections?.size ?: 0

    fun setBetSlipBetType(screenSate: BetSlipBetType) {
        betSlipBetType = screenSate
    }

    /**
     * Registers a one-shot subscription, then queues the builder toggle for eventID. A successful
     * reply is published, its bet context modes go to callBackUpdateEvent, callBack runs and the
     * subscription ends.
     */
    fun toggleBetBuilder(
        eventID: Int?,
        callBack: (() -> Unit)? = null,
        callBackUpdateEvent: ((betContextList: ArrayList<BetContextMode>?) -> Unit)? = null
    ) {
        betBuilderDisposable = betBuilderController.response.subscribe({
            updateObservers(it)
            callBackUpdateEvent?.invoke(it.getOrNull()?.betContextModes)
            callBack?.invoke()
            betBuilderDisposable?.dispose()
            operationQueue.getOperationByIds(
                betBuilderController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                betBuilderController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            Log.e("BetSlipManager", "${it.stackTrace}")
        })
        betBuilderController.initRequest(eventID, betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betBuilderController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betBuilderController.fetchData()
                },
                debugDescription = "betBuilderController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * Toggles the builder for the data's event. On reply it clears the whole slip and, once the
     * clear completes, adds the bet described by the data again. It also leaves the bet builder
     * channel and runs the callbacks. The toggle reply is not passed to updateObservers; the later
     * clear reply reaches it through the observe() subscription.
     */
    fun disableBetBuilder(
        it: BetBuilderToggleData, callBack: (() -> Unit)? = null,
        callBackUpdateEvent: ((betContextList: ArrayList<BetContextMode>?) -> Unit)? = null
    ) {
        betBuilderDisposable = betBuilderController.response.subscribe({ result ->
            operationQueue.getOperationByIds(
                betBuilderController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            clearBetSlipAndToggleBet(it)
            clearBetBuilderSubscription()
            callBackUpdateEvent?.invoke(result.getOrNull()?.betContextModes)
            callBack?.invoke()
            betBuilderDisposable?.dispose()
        }, {
            operationQueue.getOperationByIds(
                betBuilderController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        })
        // A non-numeric eventId is sent as null.
        betBuilderController.initRequest(it.eventId?.toIntOrNull(), betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betBuilderController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betBuilderController.fetchData()
                },
                debugDescription = "betBuilderController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun answerReferral(answer: Boolean?) {
        // A null answer is passed to the controller as null.
        betSlipAnswerReferralController.initRequest(answer, betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipAnswerReferralController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipAnswerReferralController.fetchData()
                },
                debugDescription = "betSlipAnswerReferralController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    fun setClosedBetslipState() {
        sheetState = BetSlipSheetState.CLOSE
    }

    fun setOpenBetSlipState() {
        sheetState = BetSlipSheetState.OPEN
    }

    fun deleteBetBuilderItem(betInstanceId: String?, selectionId: String?) {
        // The controller receives the selection id first and the bet instance id second, the
        // reverse of this method's parameters.
        betSlipBetBuilderClearItem.initRequest(selectionId, betInstanceId, betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipBetBuilderClearItem.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipBetBuilderClearItem.fetchData()
                },
                debugDescription = "betSlipBetBuilderClearItem",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * Loads a shared bet slip by hash and publishes it through updateObservers. If the returned
     * slip has a different id, betSlipId switches to it.
     */
    fun getShareBetSlip(hashValue: String?, callBack: ((betSlip: BetSlipResponse) -> Unit)?) {
        getSharedBetSlipDisposable?.dispose()
        getSharedBetSlipDisposable = getSharedBetSlipController.response.subscribe({
            updateObservers(it)
            getSharedBetSlipDisposable?.dispose()
            operationQueue.getOperationByIds(
                getSharedBetSlipController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        }, {
            operationQueue.getOperationByIds(
                getSharedBetSlipController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        })
        getSharedBetSlipController.initRequest(hashValue, betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = getSharedBetSlipController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    getSharedBetSlipController.fetchData()
                },
                debugDescription = "getSharedBetSlipController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * Converts the latest selections into the share payload. Bet builder selections keep all their
     * market and bet instance id pairs, single selections keep one pair, and other selection types
     * are dropped. With no state, both lists are empty.
     */
    fun getBetSlipModelForShare(): BetSlipShareDataModel {
        val singleList = arrayListOf<SelectionShareSingle>()
        val builderList = arrayListOf<SelectionShareBetBuilder>()

        lastUpdatedData?.state?.selections?.forEach { selection ->
            if (selection is BetSlipSelectionBetBuilder) {
                builderList.add(
                    SelectionShareBetBuilder(
                        type = "SharedBetslipSelectionPayload.BetBuilder",
                        betContextId = selection.betContextId,
                        betInstances = selection.betInstanceStates?.map {
                            BetInstanceStateShare(
                                marketInstanceId = it?.marketInstanceId,
                                betInstanceId = it?.betInstanceId
                            )
                        } ?: listOf()
                    )
                )
            } else if (selection is BetSlipSelectionSingle) {
                singleList.add(
                    SelectionShareSingle(
                        type = "SharedBetslipSelectionPayload.Single",
                        betContextId = selection.betContextId,
                        betInstance = BetInstanceStateShare(
                            marketInstanceId = selection.betInstanceState?.marketInstanceId,
                            betInstanceId = selection.betInstanceState?.betInstanceId
                        )
                    )
                )
            }
        }

        return BetSlipShareDataModel(selectionsShare = singleList, selectionsShareBetBuilder = builderList)
    }

    /**
     * Ids of bet contexts currently in bet builder mode. Null ids are dropped, and an empty list
     * is returned before any state arrives.
     */
    fun eventsOnBB(): List<String> {
        lastUpdatedData?.betContextModes?.let {
            return it.map { bb ->
                return@map if (bb.isBetBuilder == true) bb.betContextId else null
            }.filterNotNull()
        }
        return listOf()
    }

    /**
     * Returns the first single selection whose bet instance id equals the argument; bet builder
     * selections are never returned. A null argument matches a single whose id is null.
     */
    fun getSelection(betInstanceId: String?): BetSlipSelectionSingle? {
        val selection = lastUpdatedData?.state?.selections
            ?.firstOrNull { it is BetSlipSelectionSingle && it.betInstanceState?.betInstanceId == betInstanceId }
        return selection as? BetSlipSelectionSingle
    }

    /**
     * Patches matching combinations of lastUpdatedData in place with the new financials and
     * amount, replaces totals and republishes the same object. Combination ids not found in the
     * state are skipped, and a null reply sets totals to null. With no stored state, nothing is
     * emitted.
     */
    private fun updateSaveAmount(data: BetSlipSaveAmountsResponse?) {
        data?.combinationFinancials?.forEach {
            val combinationId = it.combinationId

            val combination = lastUpdatedData?.state?.combinations?.firstOrNull {
                it.id == combinationId
            }
            combination?.saveAmounts(it.financials, it.amount)
        }
        lastUpdatedData?.state?.totals = data?.totals
        streamBetSlipModel.onNext(lastUpdatedData ?: return)
    }

    /**
     * Collects the bet instance ids shown as selected. Once any bet context is in builder mode,
     * singles contribute nothing, and builder selections contribute ids only when their own
     * context is in builder mode. With modes [A builder], a single s1 in B and a builder in A
     * holding b1 and b2, the result is {b1, b2}; with no builder modes the same input gives {s1}.
     * Null selections give an empty set, and duplicates collapse.
     */
    private fun extractBetInstanceIds(
        selections: ArrayList<Selection>?,
        betContextModes: ArrayList<BetContextMode>?
    ): Set<String> {
        val isBB = betContextModes?.firstOrNull { mode -> mode.isBetBuilder == true }
        if (selections == null) return mutableSetOf()
        val markersInstances = selections.mapNotNull { selection ->
            return@mapNotNull if (selection is BetSlipSelectionSingle) {
                if (isBB != null) mutableListOf() else listOfNotNull(selection.betInstanceState?.betInstanceId)
            } else if (selection is BetSlipSelectionBetBuilder) {
                val hasBetBuilder = betContextModes?.firstOrNull { bb ->
                    bb.betContextId == selection.betContextId && bb.isBetBuilder == true
                }
                if (hasBetBuilder != null) {
                    selection.betInstanceStates?.mapNotNull { instance -> instance.betInstanceId }
                } else mutableListOf()
            } else listOf()
        }
        return markersInstances.flatten().toMutableSet()
    }

    /**
     * Central update path, run under the lock. A null or failed result changes nothing. Otherwise
     * the response is stored, the selected ids are posted and the response is emitted before the
     * id is swapped, so listeners may see a new id while betSlipId still holds the old one.
     * Exceptions are logged, not rethrown.
     */
    private fun updateObservers(response: Result<BetSlipResponse?>?) {
        try {
            lock.lock()
            val responseData = response?.getOrNull()
            responseData?.let {
                if (it.state?.type == BetSlipState.Receipt) {
                    // Uses the id before any swap below, so the operations dropped are those
                    // queued under the current slip.
                    operationQueue.clearOperationsByCorrelationId(betSlipId?.toLong() ?: 0)
                }
                lastUpdatedData = responseData
                BetSlipManagerHandler.postSelectedIds(
                    extractBetInstanceIds(
                        it.state?.selections, it.betContextModes
                    )
                )
                streamBetSlipModel.onNext(it)

                // lastUpdatedData now holds this response, so this compares the response's id with
                // the stored id.
                if (lastUpdatedData?.id != betSlipId) {
                    replaceBetSlipId(it)
                }
                // Clearing the list does not leave channels joined earlier; leaving happens in
                // removeBet and clearAllItems. The list is then refilled from the new selections.
                signalRSubscribers?.clear()
                val selections = it.state?.selections
                selections?.forEach { selection ->
                    if (selection is BetSlipSelectionSingle) {
                        // A single needs both a market instance id and a numeric bet context id.
                        // Otherwise return@forEach moves to the next selection, and neither of its
                        // channels is joined.
                        val marketNotifier =
                            createSocketSubscriber(
                                selection.betInstanceState?.marketInstanceId,
                                selection.betContextId, betSlipMarketOfferChangeType
                            ) ?: return@forEach
                        // create
                        if (signalRSubscribers?.contains(marketNotifier) == false) {
                            signalRSubscribers?.add(marketNotifier)
                        }
                        WebSocketManager.shared(cacheSBCore).joinAtChannel(marketNotifier)
                        // A second subscriber, keyed by the bet context id, listens for bet
                        // context changes.
                        val betSlipNotifier = SocketSubscriber(
                            "Bet-Slip",
                            selection.betContextId ?: return@forEach,
                            betSlipBetContextChangeType.toString(),
                            cacheSBCore,
                            delayTime = 1000
                        )
                        if (signalRSubscribers?.contains(betSlipNotifier) == false) {
                            signalRSubscribers?.add(betSlipNotifier)
                        }
                        WebSocketManager.shared(cacheSBCore).joinAtChannel(betSlipNotifier)
                    } else if (selection is BetSlipSelectionBetBuilder) {
                        // Each instance gets its own market channel. Unlike singles, an instance
                        // without a market id or with a non-numeric context id is skipped on its
                        // own.
                        selection.betInstanceStates?.forEach { instance ->
                            val marketNotifier = createSocketSubscriber(
                                instance?.marketInstanceId, selection.betContextId,
                                betSlipMarketOfferChangeType
                            )
                            marketNotifier?.let { sub ->
                                if (signalRSubscribers?.contains(sub) == false) {
                                    signalRSubscribers?.add(sub)
                                }
                                WebSocketManager.shared(cacheSBCore).joinAtChannel(sub)
                            }
                        }
                        // A null context id skips only this context subscriber, after the market
                        // channels above have been joined.
                        val betSlipNotifier = SocketSubscriber(
                            "Bet-Slip",
                            selection.betContextId ?: return@forEach,
                            betSlipBetContextChangeType.toString(),
                            cacheSBCore,
                            delayTime = 1000
                        )
                        if (signalRSubscribers?.contains(betSlipNotifier) == false) {
                            signalRSubscribers?.add(betSlipNotifier)
                        }
                        WebSocketManager.shared(cacheSBCore).joinAtChannel(betSlipNotifier)
                    }
                }
                signalRDisposable?.dispose()
                // A SignalR event whose subscriber is in the current list requests a refresh,
                // except while the latest state is Receipt, Error or Delayed. updateBetSlip then
                // throttles bursts of such events.
                signalRDisposable = WebSocketManager.streamSignalR.subscribe{
                    if(signalRSubscribers?.contains(it) != true) return@subscribe
                    when(lastUpdatedData?.state?.type){
                        BetSlipState.Receipt,BetSlipState.Error,BetSlipState.Delayed -> {
                            // no refresh in these states
                        }
                        else -> {
                            updateBetSlip(isFromSignal = true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            PrintLogger.simpleLog("Betslip", "${e.message}")
        } finally {
            lock.unlock()
        }
    }

    /** Creates a socket subscriber
     * @param marketInstanceId is used as a key attribute
     */
    private fun createSocketSubscriber(
        marketInstanceId: String?,
        betContextId: String?,
        notificationType: SingalRSBNotificationType
    ): SocketSubscriber? {
        // Returns null when the market id is missing or the context id is null or not an integer.
        // A context id of "123" gives contentId 123, while "abc" gives null.
        if (marketInstanceId != null) {
            return SocketSubscriber(
                page = "Bet-Slip",
                key = marketInstanceId,
                value = notificationType.toString(),
                hubType = cacheSBCore,
                contentId = betContextId?.toIntOrNull() ?: return null,
                delayTime = 1000
            )
        }
        return null
    }

    /**
     * Leaves the bet builder channel but keeps the field, so a later observeBetBuilderSubscription
     * still compares events against it until it is replaced.
     */
    private fun clearBetBuilderSubscription() {
        signalRBetBuilderSubScribe?.let {
            WebSocketManager.shared(cacheSBCore).leaveSubscriber(it)
        }
    }

    private fun clearItem(compositeId: String?) {
        streamClearBetSlipVirtuals.onNext(compositeId to CLEAR_SINGLE)
    }

    /**
     * Leaves every tracked channel without emptying the list, then tells views to drop all items.
     */
    private fun clearAllItems() {
        signalRSubscribers?.forEach {
            WebSocketManager.shared(cacheSBCore).leaveSubscriber(it)
        }
        streamClearBetSlipVirtuals.onNext(null to CLEAR_ALL)
    }

    private fun updateBetBuilder() {
        betBuilderReset.onNext(true)
    }

    /**
     * One-shot subscription on the clear response. Once the slip is cleared, channels are left,
     * the bet builder is reset and the bet from the toggle data is added again through
     * BetSlipManagerHandler. Errors are ignored.
     */
    private fun clearBetSlipAndToggleBet(it: BetBuilderToggleData) {
        clearDisposableBetBuilder?.dispose()
        clearDisposableBetBuilder = betSlipClearController.response.subscribe({ _ ->
            clearAllItems()
            updateBetBuilder()
            BetSlipManagerHandler.toggleBet(
                it.betContextId, it.price, it.marketInstanceId, it.betInstanceId
            )
            clearDisposableBetBuilder?.dispose()
        }, {

        })
        betSlipClearController.initRequest(betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betSlipClearController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betSlipClearController.fetchData()
                },
                debugDescription = "betSlipClearController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * Turns the bet builder for betContextId off and, on a successful reply, clears the whole slip
     * through clear(). A non-numeric id is sent as null.
     */
    private fun clearBetBuilderContext(withMessage: Boolean = false, betContextId: String) {
        betBuilderDisposable = betBuilderController.response.subscribe({
            operationQueue.getOperationByIds(
                betBuilderController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
            clear()
            betBuilderDisposable?.dispose()
        }, {
            operationQueue.getOperationByIds(
                betBuilderController.hashCode().toLong(),
                betSlipId?.toLong() ?: 0
            )?.finished()
        })
        betBuilderController.initRequest(betContextId.toIntOrNull(), betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = betBuilderController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    betBuilderController.fetchData()
                },
                debugDescription = "betBuilderController",
                timeOutInSecs = operationTimeOut
            )
        )
    }

    /**
     * Starts a new throttle window: a call at t=5000 blocks signal refreshes until after t=6500.
     */
    private fun updateData() {
        waitUntil = System.currentTimeMillis() + delayTime
    }

    /**
     * True only once the window has passed; at exactly waitUntil it is still false.
     */
    private fun isUpdateAvailable(): Boolean {
        return waitUntil < System.currentTimeMillis()
    }

    fun maxAmount(id: String?){
        // A null combination id sends nothing.
        if(id==null) return
        setMaxAmountController.initRequest(id,betSlipId)
        operationQueue.addAndStart(
            OperationThread(
                operationId = setMaxAmountController.hashCode().toLong(),
                correlationId = betSlipId?.toLong() ?: 0,
                thread = Thread {
                    setMaxAmountController.fetchData()
                },
                debugDescription = "setMaxAmountController",
                timeOutInSecs = operationTimeOut
            )
        )
    }
}
