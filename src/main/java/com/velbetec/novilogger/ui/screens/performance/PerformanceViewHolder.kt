/*
 * Binds a performance log model to its row, executing pending bindings at once so the row shows
 * the data immediately.
 */
package com.velbetec.novilogger.ui.screens.performance

import androidx.recyclerview.widget.RecyclerView

import com.velbetec.novilogger.databinding.HolderPerformanceBinding
import com.velbetec.novilogger.io.models.PerformanceLoggingModel

internal class PerformanceViewHolder(private val itemBinding: HolderPerformanceBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(data: PerformanceLoggingModel) {
        itemBinding.item = data
        itemBinding.executePendingBindings()
    }
}
