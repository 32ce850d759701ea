/*
 * Koin definition that builds HuaweiWearManager from the application held by this definition
 * object; WearablesModule registers it as a single.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HuaweiWearManagerDefinition(
    private val application: VelbetecApplication,
) : Function2<Scope, DefinitionParameters, HuaweiWearManager> {
    /**
     * The scope and parameters are not used; only the captured application reaches the manager.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HuaweiWearManager {
        return HuaweiWearManager(application)
    }
}
