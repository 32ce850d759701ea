/*
 * Runs one shared one-second tick on the main thread and fans it out to several subjects. Each
 * tick feeds the games, second and playing-now subjects, fires the carousel subject every seventh
 * tick unless frozen, and emits a running second count while gameplay is on. State lives in this
 * singleton, so all callers share one subscription, counter and gameplay total; nothing ticks
 * until start runs.
 */
package norbevel.novi.shared_module.utils

import android.util.Log
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object TimerManager {

    private const val DEFAULT_SLIDER_DELAY = 7

    // -1 means the carousel is frozen
    private var tickCounter = 0
    private var disposable: Disposable? = null

    private var totalGameplayTime = 0.toLong()
    var timerCarousel = PublishSubject.create<Unit>()
    var timerGames = PublishSubject.create<Unit>()
    var secondTicker = PublishSubject.create<Unit>()
    var playingNowInfo = PublishSubject.create<Unit>()
    var gameplayTimer = PublishSubject.create<Long>()
    private var startGameplay = false

    fun start() {
        continueCarousel()
        // The guard keeps repeated start calls from stacking a second interval, while a disposed
        // subscription gets replaced.
        if (disposable == null || disposable!!.isDisposed) {
            disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .toFlowable(BackpressureStrategy.DROP)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Example: counting from 0, ticks 1 through 6 only count up, and tick 7 fires
                    // the carousel and resets to 0; at -1 nothing counts.
                    if (tickCounter > -1) {
                        tickCounter++
                        if (tickCounter == DEFAULT_SLIDER_DELAY) {
                            timerCarousel.onNext(Unit)
                            tickCounter = 0
                        }
                    }
                    timerGames.onNext(Unit)
                    secondTicker.onNext(Unit)
                    playingNowInfo.onNext(Unit)
                    // The total keeps its value across a pause, so resuming continues from the
                    // last counted second.
                    if (startGameplay) {
                        totalGameplayTime++
                        gameplayTimer.onNext(totalGameplayTime)
                    }
                }, { e ->
                    Log.e("TimerManager", e.message ?: "")
                })
        }
    }

    fun stop() {
        freezeCarousel()
        stopGameplayTimer()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    fun continueCarousel() {
        tickCounter = 0
    }

    fun freezeCarousel() {
        tickCounter = -1
    }

    fun startGameplayTimer() {
        startGameplay = true
        start()
    }

    fun restartGameplayTimer() {
        // stop disposes the interval first, so the start inside startGameplayTimer builds a fresh
        // one whose first emission comes a full second later.
        stop()
        totalGameplayTime = 0
        startGameplayTimer()
    }

    fun pauseGameplayTimer() {
        startGameplay = false
    }

    fun stopGameplayTimer() {
        totalGameplayTime = 0
        startGameplay = false
    }
}
