/*
 * Tries each predicate and block pair in order and runs the block of the first match. If none
 * matches, or the matching block returns null, it resubscribes the view model to CMS warning
 * responses and starts a fetch.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import io.reactivex.functions.Consumer

/**
 * Runs the first matching block; when none matches, subscribes to CMS warnings and fetches them.
 */
class CmsWarningFetchFallback (
    private val conditions: Array<Pair<(Any?) -> Boolean, (Any?) -> Any?>>,
    private val viewModel: UserViewModel
): Function1<Any?, Any?> {

    /**
     * The elvis fallback is a lambda that is invoked at once and yields Unit. The result is
     * therefore the block's non-null value or Unit, never null.
     */
    override fun invoke(p1: Any?): Any? =
        conditions.firstOrNull { (predicate, _) -> predicate(p1) }
            ?.let { (_, block) -> block(p1) } ?: {

            // Replace any earlier subscription to the CMS warning response
            val response = viewModel.cmsWarningController.response
            // The key comes from the response's hash, so a repeat call replaces its own
            // subscription rather than stacking a second one.
            val key = response.hashCode().toString()
            viewModel.disposables[key]?.dispose()
            // The new subscription is stored in viewModel.disposables under the key, so the next
            // call can dispose it.
            viewModel.disposables[key] = response.subscribe(
                Consumer(CmsWarningDisposable(CmsWarningResultHandler(viewModel)))
            )

            // The subscription is set up before the fetch so the result is not missed.
            viewModel.cmsWarningController.initRequest()
            viewModel.cmsWarningController.fetchData()
            Unit
        }()
}
