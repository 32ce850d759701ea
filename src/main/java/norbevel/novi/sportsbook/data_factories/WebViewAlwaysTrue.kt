/*
 * Condition that matches every definition, whatever its state.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

class  WebViewAlwaysTrue: (OpenBetsDefinitionConformer) -> Boolean {
    override fun invoke(it: OpenBetsDefinitionConformer) = true
}
