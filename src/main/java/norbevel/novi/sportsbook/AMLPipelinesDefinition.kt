/*
 * Tells Koin how to build an AMLPipelines: it uses the no-argument constructor and takes nothing
 * from the scope or the parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AMLPipelinesDefinition : Function2<Scope, DefinitionParameters, AMLPipelines> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AMLPipelines {
        return AMLPipelines()
    }
}
