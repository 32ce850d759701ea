/*
 * Shows a group header's caption and arrow rotation and turns a tap on the header into one call of
 * the expand/collapse callback. The callback gets the child ids first and the group id second,
 * both taken from the model captured at bind time.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderGroupedExpandCollapseBinding
import norbevel.novi.sportsbook.models.local.prelive.GroupedExpandCollapseBinderModel

class GroupedExpandCollapseViewHolder(
    private val binding: HolderGroupedExpandCollapseBinding,
    private val expandCollapseAction: (Pair<Set<Int>, Int>) -> Unit
) : BaseItemViewHolder<GroupedExpandCollapseBinderModel>(binding.root) {

    override fun bind(data: GroupedExpandCollapseBinderModel) {
        binding.apply {
            groupCaption.text = data.caption
            groupExpandCollapseLayout.setOnClickListener {
                // A group without an id can't be toggled; one without children toggles none.
                data.marketViewGroupId?.let {
                    expandCollapseAction.invoke(
                        Pair(data.marketViewGroupChildren.orEmpty(), it)
                    )
                }
            }
            // Rotation comes straight from the model in degrees, so the arrow turns only when a
            // model with a new rotation is bound; the tap itself never rotates it.
            groupExpandCollapseIcon.rotation = data.rotation
        }
    }

}
