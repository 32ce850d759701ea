/*
 * Builds a unique top pop-up action on each call, with a null first argument and the toolbar's
 * topUpVIewCnt, then applies the model to it.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.models.TopPopUpModel

internal class HomeScreenTopPopupCallback(
    private val screen: HomeScreen
) : (TopPopUpModel) -> Unit {
    override fun invoke(model: TopPopUpModel) {
        with(screen) {
            topPopupConformer.showUniqueTopPopUpAction(
                null, binding.content.commonToolbar.topUpVIewCnt
            ).invoke(model)
        }
    }
}
