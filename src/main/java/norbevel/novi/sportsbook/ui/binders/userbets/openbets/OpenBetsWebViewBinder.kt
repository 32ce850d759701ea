/*
 * Supplies the open-bets web view row. createViewHolder passes the binder's window weak reference
 * and lifecycle owner into each new holder, and bindViewHolder forwards the model to the holder.
 * Any two web view models count as the same item, and their contents are equal whenever webViewId
 * matches, so a change only to other model fields does not trigger a rebind.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenWebviewBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel

import java.lang.ref.WeakReference

/**
 * The window is stored through a WeakReference and shared by every holder this binder creates.
 */
class OpenBetsWebViewBinder(
    private val windowWeakRef: WeakReference<Window>,
    private val owner: LifecycleOwner
) : BaseItemViewBinder<OpenBetsWebViewBinderModel, OpenBetsWebViewViewHolder>(
    OpenBetsWebViewBinderModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OpenBetsWebViewViewHolder(
            HolderUserBetsOpenWebviewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            windowWeakRef,
            owner
        )
    }

    override fun bindViewHolder(
        model: OpenBetsWebViewBinderModel,
        viewHolder: OpenBetsWebViewViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: OpenBetsWebViewBinderModel,
        newItem: OpenBetsWebViewBinderModel
    ) = true

    /**
     * Only webViewId is compared, so two models with equal ids but different URLs or backgrounds
     * count as unchanged.
     */
    override fun areContentsTheSame(
        oldItem: OpenBetsWebViewBinderModel,
        newItem: OpenBetsWebViewBinderModel
    ) = oldItem.webViewId == newItem.webViewId

    /**
     * The web view layout resource id is returned as this binder's item type value.
     */
    override fun getItemType(): Int = R.layout.holder_user_bets_open_webview
}
