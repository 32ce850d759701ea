/*
 * Gives Koin a new DetailsAccountPipelines without resolving any dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Every call builds a new instance, and the parameters are unused.
 */
internal object DetailsAccountPipelinesSingleDefinition : (Scope, DefinitionParameters) -> DetailsAccountPipelines {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DetailsAccountPipelines =
      DetailsAccountPipelines()
}
