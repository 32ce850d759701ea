/*
 * Keeps one url and opens it outside the app each time it is invoked; the url is parsed again on
 * every call.
 */
package norbevel.novi.sportsbook.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

class ExternalLinkAction(
    private val url: String
) : ((FragmentActivity) -> Unit) {
    override fun invoke(it: FragmentActivity) {
        // Hands the url to any app that handles ACTION_VIEW for it.
        it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
