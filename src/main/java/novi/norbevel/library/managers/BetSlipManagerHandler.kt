/*
 * Keeps a process-wide registry of betslip managers keyed by betslip id and routes bet toggles to
 * them, creating a betslip when none is registered. Creation goes through one controller guarded
 * by an atomic flag, so a second create call returns early while one is pending. Toggles that
 * arrive meanwhile are buffered and replayed once a manager exists, either by the create callback
 * or by toggleItemToBePerformedOnColdInit. Each manager created here gets a recreate action that
 * drops its old id from the map and creates a replacement, replaying a pending toggle request. New
 * managers from toggles and recreation are published through betSlipCreateManager.
 */
package novi.norbevel.library.managers

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.extensions.addOrRemove
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipGetOrCreateController
import novi.norbevel.library.sportsbook.internal.models.bets.ToggleItemData
import novi.norbevel.library.sportsbook.request.betslip.BetSlipToggleRequest

object BetSlipManagerHandler {

    private var createBetslipDisposable: Disposable? = null
    /**
     * BehaviorSubject replays the latest set of selected ids to new subscribers.
     */
    val betSlipSelectionsSubject = BehaviorSubject.create<Set<String>>()
    /**
     * Fed by toggleBet and the recreate action; createBetSlip alone does not emit here.
     */
    val betSlipCreateManager = BehaviorSubject.create<BetSlipManager>()
    var betSlipIdToBetSlipManager = HashMap<String, BetSlipManager>()
    private val exceptionHandler = BetslipHttpExceptionHandler(updateBetSlipCallBack = {}, displayBetSlipError = {})
    private val createBetslipController = BetSlipGetOrCreateController(exceptionHandler)
    /**
     * Set while a create request is pending and cleared when the controller responds.
     */
    private val lockCreate = AtomicBoolean(false)

    private val toggleItemSet = mutableSetOf<ToggleItemData>()
    /**
     * Lowered on each failed creation in toggleBet and never raised again by this object.
     */
    private var numberOfRetries = 3

    /**
     * Reverse lookup that scans every entry and returns the first key whose manager equals the
     * argument, or null.
     */
    fun getBetSlipKeyFromManager(manager: BetSlipManager?): String? {
        return betSlipIdToBetSlipManager.filterValues { it == manager }.keys.firstOrNull()
    }

    /**
     * An unknown existing id changes nothing; a null new id leaves the manager removed without a
     * new key.
     */
    fun replaceBetSlipId(existingBetSlipId: String?, newBetSlipId: String?) {
        val manager = betSlipIdToBetSlipManager[existingBetSlipId] ?: return
        betSlipIdToBetSlipManager.remove(existingBetSlipId)
        newBetSlipId ?: return
        betSlipIdToBetSlipManager[newBetSlipId] = manager
    }

    fun getReferenceId(betSlipId: String?): String? {
        return betSlipIdToBetSlipManager[betSlipId]?.viewId
    }

    fun postSelectedIds(selectedBetsIds: Set<String>) {
        betSlipSelectionsSubject.onNext(selectedBetsIds)
    }

    /**
     * A null or unknown id falls back to an arbitrary registered manager; an empty map gives null.
     */
    fun getBetSlipManager(betSlipId: String? = null): BetSlipManager? {
        val instance = betSlipIdToBetSlipManager[betSlipId]
                ?: betSlipIdToBetSlipManager.values.firstOrNull()

        return instance
    }

    fun toggleBet(betContextId: Int?, price: Double?, marketInstanceId: String?,
                  betInstanceId: String?, betSlipId: String? = null) {

        // A registered manager handles the toggle directly, and the function returns here.
        getBetSlipManager(betSlipId)?.apply {
            this.toggleItemController(betContextId, price, marketInstanceId, betInstanceId)
            return
        }

        // While a create is pending, the toggle is buffered instead of starting another create.
        if (lockCreate.get()) {
            toggleItemSet.addOrRemove(
                    ToggleItemData(
                            betContextId,
                            price,
                            marketInstanceId,
                            betInstanceId
                    )
            )
            return
        }

        createBetSlip { result ->
            if (result.isSuccess) {
                result.getOrNull()!!.let {
                    betSlipCreateManager.onNext(it)

                    // The triggering toggle is applied before the buffered ones, and then the
                    // buffer is emptied.
                    it.toggleItemController(betContextId, price, marketInstanceId, betInstanceId)
                    if (toggleItemSet.isEmpty()) return@createBetSlip
                    toggleItemSet.forEach { data ->
                        it.toggleItemController(
                                data.betContextId,
                                data.price,
                                data.marketInstanceId,
                                data.betInstanceId
                        )
                    }
                    toggleItemSet.clear()
                }

            } else {
                // Retries the same toggle without a betSlipId. Starting from 3, failures leave 2
                // and 1 and retry, and the third failure reaches 0 and drops the buffer.
                numberOfRetries -= 1
                if (numberOfRetries <= 0) {
                    numberOfRetries = 0
                    toggleItemSet.clear()
                    return@createBetSlip
                }
                toggleBet(
                        betContextId,
                        price,
                        marketInstanceId,
                        betInstanceId
                )
            }
        }
    }

    fun createBetSlip(action: ((result: Result<BetSlipManager>) -> Unit)? = null) {
        // The caller's action is never invoked when this early return is taken.
        if (lockCreate.get()) return
        lockCreate.set(true)
        createBetslipDisposable = createBetslipController.response
                .subscribe {
                    // The subscription is one-shot: it disposes itself on the first response and
                    // releases the lock before handling the result.
                    createBetslipDisposable?.dispose()
                    lockCreate.set(false)

                    if (it.isFailure) {
                        // A failure without an exception is wrapped in a bare Throwable, so the
                        // action still gets a failure.
                        action?.invoke(Result.failure(it.exceptionOrNull() ?: Throwable()))
                        return@subscribe
                    }
                    // A success without an id ends here, and the action is not called.
                    val data = it.getOrNull()?.id ?: return@subscribe
                    BetSlipManager(
                            betSlipResponse = it,
                            recreateAction = removeBetSlipAndCreateNew()
                    ).apply {
                        betSlipIdToBetSlipManager[data] = this
                        action?.invoke(Result.success(this))
                    }
                }

        createBetslipController.initRequest(null)
        createBetslipController.fetchData()
    }

    /**
     * Takes the old betslip id and the request that caused recreation, and carries the old
     * manager's viewId over to the new one.
     */
    private fun removeBetSlipAndCreateNew(): (Pair<String?, NoviRequest?>) -> Unit = { (existingBetSlipId, request) ->
        val viewId = existingBetSlipId?.let { removeBetSlip(it) }
        createBetSlip { result ->
            result.getOrNull()?.viewId = viewId
            result.getOrNull()?.let {
                betSlipCreateManager.onNext(it)

                // Only toggle requests are replayed, against the new betslip's id; other request
                // types are dropped.
                when (request) {
                    is BetSlipToggleRequest -> {
                        toggleBet(request.betContextId, request.price,
                                request.marketInstanceId, request.betInstanceId,
                                result.getOrNull()?.betSlipId)
                    }
                }
            }
        }
    }

    private fun removeBetSlip(existingBetSlipId: String): String? {
        val viewId = betSlipIdToBetSlipManager[existingBetSlipId]?.viewId
        betSlipIdToBetSlipManager.remove(existingBetSlipId)
        return viewId
    }

    /**
     * Replays buffered toggles on the given manager and then empties the buffer, even when the
     * manager is null.
     */
    fun toggleItemToBePerformedOnColdInit(it: BetSlipManager?) {
        if (toggleItemSet.isEmpty()) return
        toggleItemSet.forEach { data ->
            it?.apply {
                this.toggleItemController(
                        data.betContextId,
                        data.price,
                        data.marketInstanceId,
                        data.betInstanceId
                )
            }
        }
        toggleItemSet.clear()
    }
}
