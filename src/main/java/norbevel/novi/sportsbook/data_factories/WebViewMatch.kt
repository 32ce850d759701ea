/*
 * Returns a clone of the definition, with the flag set only when its web view matches the given id
 * and no collapse was requested.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

class WebViewMatch(private val webViewId: String?, private val collapseRequest: Boolean): (OpenBetsDefinitionConformer) -> OpenBetsDefinitionConformer {
    override fun invoke(it: OpenBetsDefinitionConformer): OpenBetsDefinitionConformer {
        // A null webViewId gives false. For example, ids "a" and "a" give true, unless
        // collapseRequest is set.
        val boolean = webViewId?.let{ wId -> it.liveGameConformer?.webViewModel?.webViewId == wId && !collapseRequest} ?: false
       return it.clone(boolean)
    }
}
