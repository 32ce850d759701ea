/*
 * Broadcasts a Unit tick every second to all subscribers of timerTicked, which CountDownTimer and
 * CronJob count. PublishSubject delivers only the ticks emitted after a subscriber joins.
 */
package novi.norbevel.library.utils

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object TimerManager {
    private var disposable: Disposable? = null
    var timerTicked: PublishSubject<Unit> = PublishSubject.create()

    fun start() {
        // Starts a new interval only when none is live, so repeated start calls keep a single tick
        // source.
        if(disposable == null || (disposable != null && disposable?.isDisposed==true)) {
            disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).toFlowable(BackpressureStrategy.DROP).onBackpressureDrop().subscribe(
                {
                    timerTicked.onNext(Unit)
                },
                {
                    // tick errors are ignored
                }
            )
        }
    }

    fun stop() {
        if(disposable != null && disposable?.isDisposed==false) {
            disposable?.dispose()
        }
    }
}
