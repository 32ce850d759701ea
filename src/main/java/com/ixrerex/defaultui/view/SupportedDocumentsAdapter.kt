/*
 * Shows a searchable list that mixes country header rows (view type 1) with document rows, each
 * kind in its own layout. updateViewWithFiltering rebuilds filteredList from the full
 * countryDocumentList through filterCountries, then redraws the list. getItemCount,
 * getItemViewType and onBindViewHolder all read filteredList, so positions always refer to the
 * filtered list, not the full one.
 */
package com.ixrerex.defaultui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixrerex.defaultui.R

class SupportedDocumentsAdapter(private val countryDocumentList: List<SupportedDocumentsItem>)
    : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Starts as a copy of the full list, so every row shows until the first filter is applied.
     */
    private var filteredList: MutableList<SupportedDocumentsItem> = countryDocumentList.toMutableList()

    fun updateViewWithFiltering(filterText: String){
        filteredList.clear()
        filteredList.addAll(filterCountries(filterText, countryDocumentList))
        // The whole list may change, so the entire data set is redrawn.
        notifyDataSetChanged()
    }

    internal fun filterCountries(
            filterText: String,
            countryList: List<SupportedDocumentsItem>
    ): List<SupportedDocumentsItem> {
        // A blank or whitespace-only filter returns the given list as is, so "  " shows every row
        // again.
        if (filterText.trim().isNotEmpty()) {
            val filteredCountryList = ArrayList<SupportedDocumentsItem>()
            for (countryItem in countryList) {
                // Case-insensitive substring match on the row's country name or isoCode. Document
                // rows carry their country too, so they stay or go with it: with "de", a row whose
                // isoCode is "DE" is kept.
                if (countryItem.country.name.contains(filterText, true) ||
                        countryItem.country.isoCode.contains(filterText, true)) {
                    filteredCountryList.add(countryItem)
                }
            }
            return filteredCountryList
        }
        return countryList
    }

    override fun getItemCount(): Int = filteredList.size

    override fun getItemViewType(position: Int): Int = filteredList[position].viewType

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(holder) {
            is DocumentViewHolder -> {
                val item = filteredList[position]
                // The type check skips binding if an item's viewType does not match the holder it
                // landed in.
                if (item.viewType == 2) {
                    holder.tvDocument.text = item.document
                }
            }
            is CountryViewHolder -> {
                val item = filteredList[position]
                if (item.viewType == 1) {
                    // The divider is hidden on the first row of the filtered list, whichever
                    // country ends up there.
                    holder.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
                    holder.tvCountry.text = item.country.name
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every view type other than 1 gets a document holder.
        if (viewType == 1) {
            return createCountryViewHolder(parent)
        }
        return createDocumentViewHolder(parent)
    }

    private fun createCountryViewHolder(parent: ViewGroup): CountryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.ixrerex_fragment_supported_documents_item_country, parent, false
        )
        return CountryViewHolder(view)
    }

    private fun createDocumentViewHolder(parent: ViewGroup): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.ixrerex_fragment_supported_documents_item_document, parent, false
        )
        return DocumentViewHolder(view)
    }

    class CountryViewHolder(itemView: View) : ViewHolder(itemView) {
        val divider: View = itemView.findViewById(R.id.divider)
        val tvCountry: AppCompatTextView = itemView.findViewById(R.id.tv_country)
        val background: View = itemView.findViewById(R.id.holder_bg)
    }

    class DocumentViewHolder(itemView: View) : ViewHolder(itemView) {
        val tvDocument: AppCompatTextView = itemView.findViewById(R.id.tv_document)
        val background: View = itemView.findViewById(R.id.holder_bg)
    }
}
