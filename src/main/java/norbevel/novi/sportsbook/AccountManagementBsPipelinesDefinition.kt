/*
 * Tells Koin how to build an AccountManagementBsPipelines: it calls the no-argument constructor,
 * independent of the scope and of any definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountManagementBsPipelinesDefinition : Function2<Scope, DefinitionParameters, AccountManagementBsPipelines> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountManagementBsPipelines {
        return AccountManagementBsPipelines()
    }
}
