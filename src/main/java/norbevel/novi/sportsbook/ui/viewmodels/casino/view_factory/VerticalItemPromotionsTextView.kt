/*
 * Builds a classic Android TextView that shows a promotion's description as HTML in white 12sp
 * text. Link taps are not opened here; they are forwarded to the factory's pipelines.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.PromotionItem
import norbevel.novi.sportsbook.pipelines.CasinoPromotionsPipeLines
import norbevel.novi.sportsbook.utils.extensions.handleUrlClicks

internal class VerticalItemPromotionsTextView(
    private val data: PromotionItem,
    private val factory: CasinoPromotionsViewFactory
) : (Context) -> TextView {

    override fun invoke(context: Context): TextView {
        val item = data

        return TextView(context).apply {
            setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.colorWhite
                )
            )

            textSize = 12f
            // The description is turned into a string and trimmed before legacy-mode HTML parsing,
            // so surrounding whitespace does not render.
            text = HtmlCompat.fromHtml(item.description.toString().trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Each tapped URL is posted paired with false; the cast throws if pipelines is any
            // other type.
            handleUrlClicks { url ->
                (factory.pipelines as CasinoPromotionsPipeLines).onUrlClick.postValue(false to url)
            }
        }
    }
}
