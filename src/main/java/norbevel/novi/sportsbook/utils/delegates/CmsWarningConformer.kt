/*
 * Contract for showing CMS warning popups inside a given view group.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.view.ViewGroup

interface CmsWarningConformer {
    fun handleCmsWarningPopup(viewGroup: ViewGroup, isCasino: Boolean)
}
