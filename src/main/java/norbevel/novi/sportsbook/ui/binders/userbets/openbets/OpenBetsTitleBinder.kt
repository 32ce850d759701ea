/*
 * Builds and binds the single open-bets title row in a binder-based RecyclerView adapter.
 * createViewHolder inflates the title layout and passes every callback and the hint conformer
 * straight to OpenBetsTitleHolder, and bindViewHolder forwards the model to the holder's bind. For
 * diffing, any two title models count as the same item, so a changed model rebinds the existing
 * row rather than replacing it. Model equality decides whether that rebind happens.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenTitleBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView

class OpenBetsTitleBinder(
    private val filterActionCallBack: (Pair<OpenBetsFilterView.BetsFilter, Boolean>) -> Unit,
    private val arrowActionCallback: (Pair<OpenBetsTitleBinderModel, LeagueToggleState>) -> Unit,
    private var spinnerSectionPosition: (position: Int) -> Unit,
    private val toggleCompareSwitch: (isOn: Boolean) -> Unit,
    private val hintConformer: HintConformer
) :
    BaseItemViewBinder<OpenBetsTitleBinderModel, OpenBetsTitleHolder>(OpenBetsTitleBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the holder's view itself.
        val binding = HolderUserBetsOpenTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpenBetsTitleHolder(
            binding,
            filterActionCallBack,
            arrowActionCallback,
            spinnerSectionPosition,
            toggleCompareSwitch,
            hintConformer
        )
    }

    override fun bindViewHolder(model: OpenBetsTitleBinderModel, viewHolder: OpenBetsTitleHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: OpenBetsTitleBinderModel,
        newItem: OpenBetsTitleBinderModel
    ): Boolean {
        // Both parameters are typed OpenBetsTitleBinderModel, so this returns false only when one
        // of them is a subclass instance. Otherwise every pair of title models is treated as the
        // same item.
        if (oldItem::class.java != newItem::class.java) return false
        return true
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsTitleBinderModel,
        newItem: OpenBetsTitleBinderModel
    ) = oldItem == newItem

    /**
     * The title layout resource id is returned as this binder's item type value.
     */
    override fun getItemType(): Int = R.layout.holder_user_bets_open_title
}
