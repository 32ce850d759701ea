package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.handleUrlClicks

// Shows an info icon next to an HTML text whose link clicks are passed to urlsCallBack.
@Composable
fun LinkifyTextWithIcon(
    text: String,
    @DrawableRes icon: Int? = null,
    @ColorRes textColor: Int? = null,
    urlsCallBack: (Pair<Boolean, String>) -> Unit
) {
    Row(
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Color.Unspecified keeps the drawable's own colours.
        Icon(
            painter = painterResource(id = icon ?: R.drawable.ic_info_blue),
            tint = Color.Unspecified,
            contentDescription = "info icon",
        )

        // A TextView is used instead of a Compose Text so the HTML spans and link clicks keep
        // working. The factory runs once, so later changes to text or textColor are not applied.
        AndroidView(
            modifier = Modifier.padding(start = 8.dp),
            factory = {
            TextView(it).apply {
                // With no textColor given, the text falls back to black_60_opacity.
                setTextColor(it.getColor(textColor ?: R.color.black_60_opacity))
                textSize = 11f
                this.text =
                    HtmlCompat.fromHtml(
                        text,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )

                // The callback gets each clicked URL as a Pair; its Boolean comes from
                // handleUrlClicks and is passed on unchanged.
                this.handleUrlClicks { url -> urlsCallBack(url) }
            }
        })
    }
}
