/*
 * Supplies the global error subject that both observer base classes publish to. It also supplies a
 * helper that subscribes to a notification subject and returns the Disposable so callers can
 * cancel.
 */
package novi.norbevel.library

import io.reactivex.Notification
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

val streamErrors: PublishSubject<Notification<Exception>> = PublishSubject.create<Notification<Exception>>()

/**
 * Subscription and delivery both run on Schedulers.io(), so onSuccess and onError execute off the
 * caller's thread.
 */
fun <T> subscribeTo(subject: Subject<Notification<T>>, onSuccess: Consumer<Notification<T>>, onError: Consumer<Throwable>): Disposable {
    return subject.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(onSuccess, onError)
}
