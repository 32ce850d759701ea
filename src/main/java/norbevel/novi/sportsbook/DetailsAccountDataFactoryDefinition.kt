/*
 * Koin definition that returns a new DetailsAccountDataFactory, which needs nothing from the
 * scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The object has no state, and every call ignores the scope and the parameters.
 */
internal object DetailsAccountDataFactoryDefinition : (Scope, DefinitionParameters) -> DetailsAccountDataFactory {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DetailsAccountDataFactory =
      DetailsAccountDataFactory()
}
