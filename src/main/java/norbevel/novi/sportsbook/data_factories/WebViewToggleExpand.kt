/*
 * Condition that reports whether the definition's live game asks for its web view to be toggled.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

class WebViewToggleExpand: (OpenBetsDefinitionConformer) -> Boolean {
    override fun invoke(it: OpenBetsDefinitionConformer): Boolean {
        // The up-arrow icon is set as a side effect even when false is returned.
        it.expandStateIcon = R.drawable.ic_arrow_up_white
        return it.liveGameConformer?.webViewToggle ?: false
    }
}
