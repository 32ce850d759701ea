/*
 * Local model built with 0 and Type.HORSE_STREAM_INFO that carries a web view model and an
 * optional stream flag.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

class HorseStreamInfo(val webViewsModel: ServerWebViewsModel, val streamFlag: Boolean? = null) :
    LocalModel(
        0, Type.HORSE_STREAM_INFO
    ) {

    /**
     * Content matches when the two web view URLs are equal, and streamFlag is ignored. Other must
     * be a HorseStreamInfo, because null or any other type makes the cast throw.
     */
    override fun compareContent(other: Any?): Boolean {
        return this.webViewsModel.url == (other as HorseStreamInfo).webViewsModel.url
    }
}
