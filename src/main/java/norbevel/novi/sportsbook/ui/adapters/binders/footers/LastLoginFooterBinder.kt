/*
 * Builds the last-login footer row by inflating holder_last_login_footer's binding into
 * LastLoginFooterViewHolder, which draws each LastLoginFooterViewModel in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLastLoginFooterBinding
import norbevel.novi.sportsbook.models.footers.LastLoginFooterViewModel

/**
 * A list has one last-login footer; a new time rebinds it.
 */
class LastLoginFooterBinder : BaseItemViewBinder<LastLoginFooterViewModel, LastLoginFooterViewHolder>(LastLoginFooterViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderLastLoginFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LastLoginFooterViewHolder(binding)
    }

    override fun bindViewHolder(model: LastLoginFooterViewModel, viewHolder: LastLoginFooterViewHolder) = viewHolder.bind(model)

    /**
     * Any two footer models count as the same item, so the row is never removed and re-added
     * between lists; only the equals check below decides whether it is rebound.
     */
    override fun areItemsTheSame(oldItem: LastLoginFooterViewModel, newItem: LastLoginFooterViewModel) = true

    override fun areContentsTheSame(oldItem: LastLoginFooterViewModel, newItem: LastLoginFooterViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_last_login_footer
}
