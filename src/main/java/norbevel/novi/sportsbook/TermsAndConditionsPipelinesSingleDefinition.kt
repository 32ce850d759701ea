/*
 * Koin definition that returns a new TermsAndConditionsPipelines with no dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invoke makes a fresh instance and ignores the scope and the parameters.
 */
internal object TermsAndConditionsPipelinesSingleDefinition : (Scope, DefinitionParameters) -> TermsAndConditionsPipelines {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TermsAndConditionsPipelines =
      TermsAndConditionsPipelines()
}
