/*
 * Builds an AMLViewFactory for Koin around the AMLPipelines resolved from the calling scope, so
 * resolving this factory also resolves the pipelines.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines
import norbevel.novi.sportsbook.ui.view_factory.AMLViewFactory


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AMLViewFactoryDefinition : Function2<Scope, DefinitionParameters, AMLViewFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AMLViewFactory {
        return AMLViewFactory(scope.get(AMLPipelines::class))
    }
}
