/*
 * Builds callbacks that add and remove TopPopUpView children of a container by id. Showing first
 * runs the dismiss callback with the same model, so a popup replaces any child already holding its
 * popUpId.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.view.ViewGroup
import androidx.core.view.children
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.ui.TopPopUpView

class TopPopupConformerImpl : TopPopupConformer {
    override fun showUniqueTopPopUpAction(
        onHideCallBack: (() -> Unit)?,
        containedViewGroup: ViewGroup
    ): (TopPopUpModel) -> Unit =
        { topPopUpModel: TopPopUpModel ->
            dismissPopup(containedViewGroup)(topPopUpModel)
            containedViewGroup.addView(
                TopPopUpView(containedViewGroup.context).apply {
                    topPopUpModel.popUpId?.let { id = it }
                    setTopPopUpModel(
                        topPopUpModel,
                        onHideCallBack
                    )
                    // A missing hasDismissalTimer falls back to true.
                    show(topPopUpModel.hasDismissalTimer ?: true)
                }
            )
        }

    override fun dismissPopup(containedViewGroup: ViewGroup): (TopPopUpModel) -> Unit =
        { topPopUpModel: TopPopUpModel ->
            containedViewGroup.children.firstOrNull {
                // A null popUpId matches no child, so such popups are never removed here and can
                // stack up.
                topPopUpModel.popUpId != null && it.id == topPopUpModel.popUpId
            }
                ?.also {
                    containedViewGroup.removeView(it)
                }
        }
}
