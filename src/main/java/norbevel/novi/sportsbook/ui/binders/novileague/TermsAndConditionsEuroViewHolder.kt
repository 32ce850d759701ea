/*
 * Shows the terms and conditions HTML from the TnCs content in a WebView.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLayoutTermsNovieagueEuroBinding
import novi.norbevel.library.sportsbook.internal.models.novileague.TnCs

class TermsAndConditionsEuroViewHolder(private val binding: HolderLayoutTermsNovieagueEuroBinding) :
        BaseItemViewHolder<TnCs>(binding.root) {

    override fun bind(data: TnCs) {
        // Loaded as UTF-8 HTML with no base URL and no history URL.
        binding.termsWebView
                .loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null)
    }
}
