/*
 * Shows the title and subtitle of a knockout result that has not been released yet, with a small
 * bottom margin between stacked rows.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.KnockoutUnreleasedResultHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.KnockoutUnreleasedResultBinderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins

class KnockoutUnreleasedResultViewHolder(
    private val binding: KnockoutUnreleasedResultHolderBinding
) : BaseItemViewHolder<KnockoutUnreleasedResultBinderModel>(binding.root) {

    override fun bind(data: KnockoutUnreleasedResultBinderModel) = binding.run {
        root.setMargins(bottom = 1f)
        binding.title.text = context.getString(data.resultTitle)
        // The raw subtitle is used when it is non-empty. Otherwise the text falls back to the
        // localized resource, and to R.string.empty when that is null too.
        binding.subtitle.text = data.resultSubtitle.takeIf {
            !it.isNullOrEmpty()
        } ?: context.getString(data.resultSubtitleLocalized ?: R.string.empty)
    }
}
