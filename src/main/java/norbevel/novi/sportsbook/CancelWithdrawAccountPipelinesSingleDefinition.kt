/*
 * Koin definition that returns a new CancelWithdrawAccountPipelines with no dependencies; it
 * ignores the scope and the parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invoke builds a fresh instance; how often it runs depends on how the definition is
 * registered.
 */
internal object CancelWithdrawAccountPipelinesSingleDefinition : (Scope, DefinitionParameters) -> CancelWithdrawAccountPipelines {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CancelWithdrawAccountPipelines =
      CancelWithdrawAccountPipelines()
}
