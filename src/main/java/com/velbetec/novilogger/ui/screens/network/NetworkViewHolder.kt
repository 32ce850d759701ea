/*
 * Fills one network log row from its model and sends the model's id to the callback when the row
 * is tapped.
 */
package com.velbetec.novilogger.ui.screens.network

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder

import com.velbetec.novilogger.databinding.HolderNetworkBinding
import com.velbetec.novilogger.io.models.NetworkLoggingModel

import java.text.SimpleDateFormat
import java.util.Date

internal class NetworkViewHolder(
    private val itemBinding: HolderNetworkBinding,
    val callBack: (String) -> Unit
) : BaseItemViewHolder<NetworkLoggingModel>(itemBinding.root) {
    override fun bind(data: NetworkLoggingModel) {
        itemBinding.item = data
        itemBinding.root.setOnClickListener {
            callBack.invoke(data.id)
        }
        // A null timeOccured returns here, leaving the timestamp, code and duration texts unset
        // and skipping executePendingBindings; the click listener stays set.
        val date = data.timeOccured?.let { Date(it) } ?: return
        // hh is a 12-hour field, so 14:05:09 shows as 02:05:09.
        val format = SimpleDateFormat("hh:mm:ss dd/MM/yyyy ").format(date)
        itemBinding.txtTimestamp.text = "${format}"
        itemBinding.txtCode.text = "Status: ${data.responseCode}"
        itemBinding.txtDuration.text = "${data.duration} ms"

        itemBinding.executePendingBindings()
    }
}
