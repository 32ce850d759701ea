/*
 * Koin definition that ignores its scope and parameters and hands back the shared AppsFlyerLib
 * instance from getInstance.
 */
package norbevel.novi.sportsbook

import com.appsflyer.AppsFlyerLib
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppsFlyerLibDefinition : Function2<Scope, DefinitionParameters, AppsFlyerLib> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppsFlyerLib = AppsFlyerLib.getInstance()
}
