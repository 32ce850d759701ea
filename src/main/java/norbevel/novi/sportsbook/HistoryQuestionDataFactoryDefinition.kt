/*
 * Returns a new HistoryQuestionDataFactory on each invocation, using neither the scope nor the
 * definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.HistoryQuestionDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HistoryQuestionDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, HistoryQuestionDataFactory> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = HistoryQuestionDataFactory()

}
