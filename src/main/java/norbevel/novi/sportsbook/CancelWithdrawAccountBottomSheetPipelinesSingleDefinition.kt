/*
 * Builds a CancelWithdrawAccountBottomSheetPipelines for Koin, which calls this function whenever
 * the definition is resolved; the pipelines need no dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds no state, so one shared object can back the definition; the scope and the
 * DefinitionParameters are both ignored.
 */
internal object CancelWithdrawAccountBottomSheetPipelinesSingleDefinition : (Scope, DefinitionParameters) -> CancelWithdrawAccountBottomSheetPipelines {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CancelWithdrawAccountBottomSheetPipelines =
      CancelWithdrawAccountBottomSheetPipelines()
}
