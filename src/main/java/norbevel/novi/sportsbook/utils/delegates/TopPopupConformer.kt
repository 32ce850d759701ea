package norbevel.novi.sportsbook.utils.delegates

import android.view.ViewGroup

import norbevel.novi.sportsbook.models.TopPopUpModel

/**
 * Both methods return an action rather than acting at once. The popup appears or hides only when
 * the returned action is called with a model.
 */
interface TopPopupConformer{

    /**
     * @param onHideCallBack is action called when view is hidden,
     * @param containedViewGroup view group that contains the top pop up view
     * @return action which shows the top pop up
     */
    fun showUniqueTopPopUpAction(onHideCallBack: (()-> Unit)? = null, containedViewGroup: ViewGroup): (TopPopUpModel) -> Unit


    /**
     * @param containedViewGroup view group that contains the top pop up view
     * @return action which hides the last top pop up
     */
    fun dismissPopup(containedViewGroup: ViewGroup): (TopPopUpModel) -> Unit
}
