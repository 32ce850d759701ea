package norbevel.novi.sportsbook.managers

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode

object CashoutManager {

    /**
     * Keyed by bet id. setData merges, so ids missing from a later list keep their old state.
     */
    private val cashOutItemsState: MutableMap<Int, CashoutStates> = mutableMapOf()

    internal var confirmationTimerDisposable: Subscription? = null

    /**
     * Replays the latest map to new subscribers. Each emission is this same mutable map, not a
     * copy.
     */
    val subjectCashOutStates = BehaviorSubject.create<Map<Int, CashoutStates>>()

    fun setData(
        list: List<OpenBetItem>
    ) {
        cashOutItemsState.putAll(list.map {
            var state = CashoutStates.DEFAULT
            // Any other mode maps to DEFAULT.
            if (it.getMode() == OpenBetMode.CashoutDelay) {
                state = CashoutStates.LOADING
            } else if (it.getMode() == OpenBetMode.CashoutError) {
                state = CashoutStates.ERROR
            } else if (it.getMode() == OpenBetMode.CashoutReceipt) {
                state = CashoutStates.DONE
            }
            Pair(it.id, state)
        })
        subjectCashOutStates.onNext(cashOutItemsState)
    }

    fun confirmation(id: Int) {
        // Only values of existing keys are replaced, so changing the map while iterating its
        // entries does not change its structure.
        for (cashoutItem in cashOutItemsState.entries) {
            if (cashoutItem.key == id) {
                cashOutItemsState[cashoutItem.key] = CashoutStates.CONFIRMATION
            } else { // if not confirmation, reset all to default (cashout btn will be shown)
                // Bets in ERROR keep that state so the failure stays visible.
                if (cashOutItemsState[cashoutItem.key] != CashoutStates.ERROR) {
                    cashOutItemsState[cashoutItem.key] = CashoutStates.DEFAULT
                }
            }
        }
        subjectCashOutStates.onNext(cashOutItemsState)

        // timer to revert from confirmation state to default
        confirmationTimerDisposable?.unsubscribe()
        // Any earlier timer is cancelled first, so only the latest confirmation reverts. The
        // interval ticks on the main thread, where the states are changed and read, and
        // unsubscribes after its first tick, seven seconds later, so it acts as a one-shot timer.
        confirmationTimerDisposable = Observable.interval(7, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            resetToDefault(id)
            confirmationTimerDisposable?.unsubscribe()
        }

    }


    /**
     * The timer is cancelled only when id is present in the map.
     */
    fun cancelConfirmation(id: Int) {
        for (cashoutItem in cashOutItemsState.entries) {
            if (cashoutItem.key == id) {
                cashOutItemsState[cashoutItem.key] = CashoutStates.DEFAULT
                confirmationTimerDisposable?.unsubscribe()
            }
        }
        subjectCashOutStates.onNext(cashOutItemsState)
    }

    fun loading(id: Int) {
        for (cashoutItem in cashOutItemsState.entries) {
            if (cashoutItem.key == id) {
                cashOutItemsState[cashoutItem.key] = CashoutStates.LOADING
            } else { //disable the other cashout buttons..
                // Every other bet becomes DISABLED, including ones in ERROR or DONE, so only one
                // cashout runs at a time.
                cashOutItemsState[cashoutItem.key] = CashoutStates.DISABLED
            }
        }
        subjectCashOutStates.onNext(cashOutItemsState)
    }

    fun done(id: Int) {
        for (cashoutItem in cashOutItemsState.entries) {
            if (cashoutItem.key == id) {
                cashOutItemsState[cashoutItem.key] = CashoutStates.DONE
            } else { //reset the other cashout buttons..
                // Every other bet returns to DEFAULT, including ones in ERROR.
                cashOutItemsState[cashoutItem.key] = CashoutStates.DEFAULT
            }
        }
        subjectCashOutStates.onNext(cashOutItemsState)
    }

    /**
     * An unknown id changes nothing but still emits the map.
     */
    fun resetToDefault(id: Int) {
        for (cashoutItem in cashOutItemsState.entries) {
            if (cashoutItem.key == id) {
                cashOutItemsState[cashoutItem.key] = CashoutStates.DEFAULT
            }
        }
        subjectCashOutStates.onNext(cashOutItemsState)
    }

}
