/*
 * Shows performance log models in a RecyclerView from a caller-supplied mutable list, creating a
 * PerformanceViewHolder per row and binding each by position; the adapter and its caller share
 * that list.
 */
package com.velbetec.novilogger.ui.screens.performance

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velbetec.novilogger.databinding.HolderPerformanceBinding
import com.velbetec.novilogger.io.models.PerformanceLoggingModel

internal class PerformanceAdapter(private val dataSource: MutableList<PerformanceLoggingModel>) :
    RecyclerView.Adapter<PerformanceViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PerformanceViewHolder {
        val itemBinding = HolderPerformanceBinding.inflate(LayoutInflater.from(parent.context))
        return PerformanceViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onBindViewHolder(
        holder: PerformanceViewHolder,
        position: Int
    ) {
        holder.bind(dataSource[position])
    }

    /**
     * Appends rather than replaces, keeping duplicates, and mutates the caller's list; every row
     * is then redrawn.
     */
    fun submitList(data: List<PerformanceLoggingModel>) {
        dataSource.addAll(data)
        notifyDataSetChanged()
    }
}
