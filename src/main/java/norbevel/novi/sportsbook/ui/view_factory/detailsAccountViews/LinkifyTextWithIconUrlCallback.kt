/*
 * Adapts a plain URL callback into the pair-based URL callback, always sending false as the flag.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

internal class LinkifyTextWithIconUrlCallback(
    private val urlsCallBack: (Pair<Boolean, String>) -> Unit
) : (String) -> Unit {

    override fun invoke(url: String) {
        val pair = false to url
        urlsCallBack.invoke(pair)
    }
}
