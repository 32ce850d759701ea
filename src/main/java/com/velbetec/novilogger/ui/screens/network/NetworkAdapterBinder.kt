/*
 * Binds NetworkLoggingModel items into list rows: it inflates a HolderNetworkBinding, wraps it in
 * a NetworkViewHolder together with the click callback, and delegates per-item binding to that
 * holder. The row layout resource id also serves as the item type.
 */
package com.velbetec.novilogger.ui.screens.network

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder

import com.velbetec.novilogger.R
import com.velbetec.novilogger.databinding.HolderNetworkBinding
import com.velbetec.novilogger.io.models.NetworkLoggingModel

internal class NetworkAdapterBinder(private val callBack: (String) -> Unit) : BaseItemViewBinder<NetworkLoggingModel, NetworkViewHolder>(
    NetworkLoggingModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = HolderNetworkBinding.inflate(LayoutInflater.from(parent.context))
        return NetworkViewHolder(itemBinding, callBack)
    }

    override fun bindViewHolder(model: NetworkLoggingModel, viewHolder: NetworkViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        return R.layout.holder_network
    }

    override fun areContentsTheSame(
        oldItem: NetworkLoggingModel,
        newItem: NetworkLoggingModel
    ): Boolean {
        // Both comparisons return false for every pair, so no two models are ever reported as the
        // same item or the same content.
        return false
    }

    override fun areItemsTheSame(
        oldItem: NetworkLoggingModel,
        newItem: NetworkLoggingModel
    ): Boolean {
        return false
    }

}
