/*
 * Fetches the pre-live daily coupon navigation items and pushes each outcome to subscribers of a
 * PublishSubject, wrapped in a Result. Both ids are read from the shared SportBookStorage
 * configuration. A missing content group id leads to retry scheduling while canRetryFetch allows
 * it; otherwise a failure is emitted. When both ids are present, a request is built and its
 * subscription is added to disposable. retryEnded emits a final failure that names both ids.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.NavigationPreLiveCoupon
import novi.norbevel.library.sportsbook.request.DailyCouponLocationSubItemsRequest

class DailyCouponLocationSubItemsController :
    BaseController(
        httpExceptionHandler = SportsbookMaintenanceExceptionHandler()
    ) {
    /**
     * Because this is a PublishSubject, subscribers only receive emissions made after they attach,
     * so they must subscribe before fetchData is called.
     */
    var response: PublishSubject<Result<Array<NavigationPreLiveCoupon>>> = PublishSubject.create()

    private fun getContentGroupId(): Int? {
        return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    private fun getDailyCouponGroupId(): Int? {
        return SportBookStorage.configuration?.content?.prelive?.dailyCouponRootId
    }

    override fun fetchData() {
        super.fetchData()
        if (getContentGroupId() == null) {
            // Configuration may not be loaded yet, so retry while allowed
            if (canRetryFetch()) {
                addRetryJob()
                return
            }
            response.onNext(Result.failure(Throwable("${this::class.java.name} contentGroupId in null")))
            return
        }

        // Unlike the content group id, a missing daily coupon root id fails at once, with no
        // retry.
        if (getDailyCouponGroupId() == null) {
            response.onNext(Result.failure(Throwable("${this::class.java.name} dailyCouponGroupId in null")))
            return
        }

        // The !! operators rely on the null checks above; both getters read SportBookStorage again
        // here.
        val request = DailyCouponLocationSubItemsRequest(
            contentGroupId = getContentGroupId()!!,
            dailyCouponRootId = getDailyCouponGroupId()!!
        )

        disposable.add(
            @Suppress("DEPRECATION")
            doRequest(request).subscribe { pair, throwable ->

                if (throwable != null) {
                    // A transport error is emitted as a failure before handleException runs.
                    this.response.onNext(Result.failure(throwable))
                    handleException(throwable)
                } else {
                    // A failed deserialization is emitted to subscribers as a failure for this
                    // fetch.
                    val result =
                        deserializer.deserialize<Array<NavigationPreLiveCoupon>>(pair!!, request)
                    (if (result.isFailure) null else result.getOrNull())
                        ?.let {
                            this.response.onNext(Result.success(it))
                        }
                    // On success exceptionOrNull is null, so each response triggers exactly one
                    // emission, either success or failure.
                    result.exceptionOrNull()?.let {
                        this.response.onNext(Result.failure(it))
                    }
                }
            }
        )
    }

    override fun retryEnded() {
        super.retryEnded()
        // The ids are read again when the message is built, so either one may print as null.
        response.onNext(Result.failure(Throwable("Retry Limit reached for contentGroupId: ${getContentGroupId()} dailyCouponGroupId : ${getDailyCouponGroupId()}")))
    }
}
