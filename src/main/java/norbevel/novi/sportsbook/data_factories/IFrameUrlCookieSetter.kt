/*
 * Writes the given cookie into the event's iFrame URL model in place and returns that same object;
 * a null event or URL gives null.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventViewModel
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

internal class IFrameUrlCookieSetter(private val alreadySetCookie : String) : (HorseRacingEventViewModel?) -> ServerWebViewsModel? {
    override fun invoke(model: HorseRacingEventViewModel?): ServerWebViewsModel? {
        model?.iFrameUrl?.cookie = alreadySetCookie
        return model?.iFrameUrl
    }
}
