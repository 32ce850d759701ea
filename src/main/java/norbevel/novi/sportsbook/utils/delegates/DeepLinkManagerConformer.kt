/*
 * Contract for a router that takes a weak activity reference and an optional mapping from a string
 * to a nullable pair, and returns a handler for link strings.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

interface DeepLinkManagerConformer {
    fun universalLinksRouteManager(
        activity: WeakReference<out FragmentActivity?>,
        extraDataTransformation: ((String) -> Pair<String, String?>?)? = null
    ): (String) -> Unit
}
