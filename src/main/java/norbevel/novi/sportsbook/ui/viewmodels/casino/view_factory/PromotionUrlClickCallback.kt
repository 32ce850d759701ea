/*
 * Sends each clicked URL to the factory's promotions pipeline and reports the click as handled.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import norbevel.novi.sportsbook.pipelines.CasinoPromotionsPipeLines

/**
 * The cast throws if the factory's pipelines are not CasinoPromotionsPipeLines, and a null URL is
 * posted as an empty string.
 */
internal class PromotionUrlClickCallback(
    private val factory: CasinoPromotionsViewFactory
) : (String?) -> Boolean {

    override fun invoke(url: String?): Boolean {
        (factory.pipelines as CasinoPromotionsPipeLines).onUrlClick.postValue(false to (url ?: ""))
        return true
    }
}
