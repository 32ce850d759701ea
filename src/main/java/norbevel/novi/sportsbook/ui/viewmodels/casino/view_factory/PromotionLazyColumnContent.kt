/*
 * Builds the scrolling content of a casino short-term promotion screen from one optional promotion
 * item: a header, a body, an optional date, one row per content entry and a final
 * secondary-content block. The class is itself a function over LazyListScope, so an instance can
 * be passed wherever a list-building lambda is expected. Links tapped inside content text are
 * routed to the factory's pipelines as an action offer.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer
import norbevel.novi.sportsbook.models.casino.models.CasinoShortTermPromViewItem
import norbevel.novi.sportsbook.pipelines.ShortTermPipeLines
import norbevel.novi.sportsbook.ui.composables.AsyncImageComposable
import norbevel.novi.sportsbook.utils.extensions.handleUrlClicks
import novi.norbevel.library.sportsbook.SportsUtils

/**
 * Data may be null. The header and body still receive null, the date and content rows are skipped,
 * and the secondary block shows empty text.
 */
internal class PromotionLazyColumnContent(
    private val data: CasinoShortTermPromViewItem?,
    private val factory: CasinoShortTermPromViewFactory
): (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // Header Item
            PromotionHeaderItem(data, factory)
        }

        lazyColumn.item {
            // Body Item
            PromotionBodyItem(data)
        }

        // The date row is added only when the date is neither null nor empty.
        if(!data?.date.isNullOrEmpty()) {
            lazyColumn.item {
                // Date Item
                PromotionDateItem(data)
            }
        }

        // One row per content entry. A null content list adds no rows.
        lazyColumn.items(data?.content ?: emptyList()) { item ->
            // Content Item(s)
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AsyncImageComposable(
                    modifier = Modifier.width(18.dp).height(18.dp),
                    model = SportsUtils.getImageUrl(item.image ?: ""),
                    contentScale = ContentScale.Crop
                )
                // The text is set only inside the factory lambda, which AndroidView runs when it
                // creates the TextView, so each row shows the description it was created with.
                AndroidView(
                    factory = { context ->
                        TextView(context).apply {
                            setTextColor(
                                ContextCompat.getColor(context, R.color.white)
                            )
                            text = HtmlCompat.fromHtml(item.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                            // A tapped link is wrapped as an ActionButtonOffer with "prelive" and
                            // the url and posted to selectedPromotionΑction. When pipelines is
                            // null, nothing is posted.
                            handleUrlClicks { url ->
                                (factory.pipelines as ShortTermPipeLines?)?.selectedPromotionΑction?.postValue(
                                    ActionButtonOffer(
                                        "prelive",
                                        url
                                    )
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    )
            }
        }

        lazyColumn.item {
            // Secondary Content Item
            AndroidView(
                factory = { context ->
                    TextView(context).apply {
                        // TextView's float textSize setter takes scaled pixels, so this gives
                        // 12sp.
                        textSize = 12f
                        setTextColor(
                            ContextCompat.getColor(context, R.color.white)
                        )
                        // A null secondaryContent renders as empty text, but the item is still
                        // added with its 16dp padding.
                        text = HtmlCompat.fromHtml(data?.secondaryContent ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
    }
}
