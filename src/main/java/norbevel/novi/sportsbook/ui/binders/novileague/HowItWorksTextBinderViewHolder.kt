/*
 * Renders the item's how-it-works HTML inside a WebView row.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.graphics.Color
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderItemNovileagueHowItWorksTextEuroBinding
import norbevel.novi.sportsbook.models.local.HowItWorksTextData

class HowItWorksTextBinderViewHolder(private val binding: HolderItemNovileagueHowItWorksTextEuroBinding) :
        BaseItemViewHolder<HowItWorksTextData>(binding.root) {

    override fun bind(data: HowItWorksTextData) {
        // A transparent background lets the row's own background show behind the page.
        binding.howItWorksWebview.setBackgroundColor(Color.TRANSPARENT)
        // If the HTML is null, bind returns here and nothing is loaded; otherwise the text is
        // loaded as UTF-8 HTML with no base URL.
        binding.howItWorksWebview.loadDataWithBaseURL(
			null,
			data.howItWorksHtmlData ?: return,
			"text/html",
			"UTF-8",
			null
		)
    }
}
