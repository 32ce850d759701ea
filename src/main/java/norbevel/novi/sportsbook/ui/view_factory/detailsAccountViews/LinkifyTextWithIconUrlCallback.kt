package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

internal class LinkifyTextWithIconUrlCallback(
    private val urlsCallBack: (Pair<Boolean, String>) -> Unit
) : (String) -> Unit {

    override fun invoke(p1: String) {
        // Links from this text always carry false as the flag, so the receiver can tell them apart
        // from callers that pass true.
        val pair = false to p1
        urlsCallBack.invoke(pair)
    }
}
