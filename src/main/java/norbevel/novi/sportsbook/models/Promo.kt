/*
 * Builds a promo list model from a headline, replacing missing text with empty strings and turning
 * the image id into a URL.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

/**
 * The id is the title's hash, or -1 when there is no title, so promos with equal titles share an
 * id.
 */
class Promo (data : HeadlinesBetViewModel) : LocalModel(data.title?.hashCode() ?: -1, Type.PROMO){
    val title = data.title ?: ""
    val subTitle = data.text ?: ""
    val image = SportsUtils.getImageUrl(data.imageId ?: -1)
    val url = data.url ?: ""
    val contextId = data.getContextId()
    val urlType = data.getUrlEnumType()

    /**
     * Only the four text values decide equality; contextId and urlType are ignored.
     */
    override fun compareContent(item: Any?): Boolean {
        return if (item is Promo){
            TextUtils.equals(title, item.title)
                    && TextUtils.equals(subTitle, item.subTitle)
                    && TextUtils.equals(image, item.image)
                    && TextUtils.equals(url, item.url)
        } else
            false
    }
}
