/*
 * Given a Context, builds a TextView in white that shows the stored HTML string as styled text.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import norbevel.novi.sportsbook.R

class HtmlTextViewFactory(private val text: String) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            setTextColor(ContextCompat.getColor(this.context, R.color.colorWhite))
            // The qualified this picks the constructor string, because a bare text here would mean
            // the TextView's own property.
            this.text = HtmlCompat.fromHtml(this@HtmlTextViewFactory.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
