/*
 * Supplies Koin with a definition that creates a new AMLDataFactory through its no-argument
 * constructor; neither the scope nor the definition parameters are read.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.AMLDataFactory


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AMLDataFactoryDefinition : Function2<Scope, DefinitionParameters, AMLDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AMLDataFactory {
        return AMLDataFactory()
    }
}
