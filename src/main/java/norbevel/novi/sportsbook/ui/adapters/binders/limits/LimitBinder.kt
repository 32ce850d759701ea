/*
 * Supplies the limit entry row. It inflates the limit layout, builds a LimitItemViewHolder that
 * holds the submission callback, and binds each LimitViewModel to that holder. The layout id also
 * serves as the item type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLimitViewBinding
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModel
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit

class LimitBinder (
    private val  submissionCallBack: (LimitViewModelSubmit) -> Unit
)
    : BaseItemViewBinder<LimitViewModel, LimitItemViewHolder>(
    LimitViewModel::class.java
)
{
    override fun getItemType(): Int =  R.layout.holder_limit_view

    override fun bindViewHolder(model: LimitViewModel, viewHolder: LimitItemViewHolder) =
        viewHolder.bind(model)


    /**
     * Items match by model equality; once matched, the next method always reports their contents
     * as equal.
     */
    override fun areItemsTheSame(oldItem: LimitViewModel, newItem: LimitViewModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LimitViewModel, newItem: LimitViewModel): Boolean {
        return true
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderLimitViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder shares the one submission callback passed to this binder.
        return LimitItemViewHolder(binding, submissionCallBack)
    }
}
