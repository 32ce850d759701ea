/*
 * Shows title/value pairs, one row each. For each row it picks between a JSON layout (jsonTitle,
 * jsonField) and a plain-text layout (infoTitle, infoContent), depending on whether the value
 * passes isValidJson.
 */
package com.velbetec.novilogger.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velbetec.novilogger.databinding.HolderDetailsBinding
import com.velbetec.novilogger.utils.extensions.isValidJson
import kotlin.Pair

class DetailsRecyclerAdapter(
    private val dataSet: List<Pair<String, String>>) :
    RecyclerView.Adapter<DetailsRecyclerAdapter.InfoHolder>() {

    inner class InfoHolder(val binding: HolderDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(pair: Pair<String, String>, binding: HolderDetailsBinding) {
            // Each branch sets both isJson and isString. Holders are recycled, so a row that
            // showed JSON before must be switched back explicitly.
            val isValidJson = pair.second.isValidJson()
            if (isValidJson) {
                binding.jsonTitle.text = pair.first
                binding.isJson = true
                binding.isString = false
                binding.jsonField.text = checkNull(pair.second)
                binding.jsonField.textSize = 16f
            } else {
                binding.isJson = false
                binding.isString = true
                binding.infoTitle.text = pair.first
                binding.infoContent.text = checkNull(pair.second)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoHolder {
        val binding = HolderDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return InfoHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoHolder, position: Int) {
        holder.bindData(dataSet[position], holder.binding)
    }


    override fun getItemCount(): Int = dataSet.size

    /**
     * An empty value is shown as "-", so "" becomes "-" and "abc" stays "abc".
     */
    private fun checkNull(value: String): String {
        return value.ifEmpty {
            "-"
        }
    }

}
