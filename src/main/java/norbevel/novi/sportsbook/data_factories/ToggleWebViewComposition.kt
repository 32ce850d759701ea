/*
 * Maps each conformer to the result of its clone method called with false, whatever the input's
 * state.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

object ToggleWebViewComposition : (OpenBetsDefinitionConformer) -> OpenBetsDefinitionConformer {
    override fun invoke(it: OpenBetsDefinitionConformer) = it.clone(false)
}
