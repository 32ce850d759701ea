/*
 * Koin definition that returns a new GamblingDataFactory with no dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The object is stateless, so the scope and the parameters go unused.
 */
internal object GamblingDataFactoryDefinition : (Scope, DefinitionParameters) -> GamblingDataFactory {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GamblingDataFactory =
      GamblingDataFactory()
}
