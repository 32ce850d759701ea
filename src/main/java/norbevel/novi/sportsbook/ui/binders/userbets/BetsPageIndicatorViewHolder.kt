/*
 * Binds the previous and next page controls. On each bind it sets click handlers that send the
 * page index next to the model's pageIndex to the binder's callback. It also sets each control's
 * enabled state, the opacity of each control's children and the visibility of the container.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import androidx.core.view.children
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsPageIndicatorBinding
import norbevel.novi.sportsbook.models.userbets.BetsPageIndicatorBinderModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetsPageIndicatorViewHolder(
    private val binding: HolderUserBetsPageIndicatorBinding,
    private val pageChangeClick: (Int) -> Unit
) : BaseItemViewHolder<BetsPageIndicatorBinderModel>(binding.root) {

    override fun bind(data: BetsPageIndicatorBinderModel) {
        binding.apply {
            // The handler is replaced on every bind so it holds this model's pageIndex, so with
            // pageIndex 3 next sends 4 and previous sends 2. The 1000 is passed on to
            // setSafeOnClickListener.
            cntNext.setSafeOnClickListener(1000) {
                pageChangeClick(data.pageIndex + 1)
            }
            // isEnabled and the children's alpha come from separate model fields, so the model
            // must keep them consistent.
            cntNext.isEnabled = data.nextIsActive
            cntNext.children.forEach { view ->
                view.alpha = data.nextButtonOpacity
            }
            cntPrevious.setSafeOnClickListener(1000) {
                pageChangeClick(data.pageIndex - 1)
            }
            cntPrevious.isEnabled = data.previousIsActive
            cntPrevious.children.forEach { view ->
                view.alpha = data.previousButtonOpacity
            }
            betsPageIndicatorCnt.visibility = data.visibility
        }
    }
}
