/*
 * Turns a link click into a pipeline event: each call posts the pair (false, url) to onUrlClick,
 * with null replaced by an empty string, and returns true.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import norbevel.novi.sportsbook.pipelines.CasinoDailyOfferPipeLines

class UrlClickHandler(private val factory: CasinoDailyOfferViewFactory) : ((String?) -> Boolean) {
    override fun invoke(url: String?): Boolean {
        (factory.pipelines as CasinoDailyOfferPipeLines).onUrlClick.postValue(Pair(false, url ?: ""))
        return true
    }
}
