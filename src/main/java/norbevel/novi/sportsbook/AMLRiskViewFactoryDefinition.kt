/*
 * Builds an AMLRiskViewFactory for Koin by wrapping the AMLPipelines resolved from the calling
 * scope, so an AMLPipelines definition must be registered as well.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines
import norbevel.novi.sportsbook.ui.view_factory.AMLRiskViewFactory


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AMLRiskViewFactoryDefinition : Function2<Scope, DefinitionParameters, AMLRiskViewFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AMLRiskViewFactory {
        return AMLRiskViewFactory(scope.get(AMLPipelines::class))
    }
}
