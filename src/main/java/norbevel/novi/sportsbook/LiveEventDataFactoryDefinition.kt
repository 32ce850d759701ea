/*
 * Koin definition that builds a LiveEventDataFactory from the captured application and an
 * ExactScoreManager resolved from scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LiveEventDataFactory
import norbevel.novi.sportsbook.managers.ExactScoreManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The application comes in through the constructor because the factory needs it and Koin's scope
 * does not supply it here.
 */
internal class LiveEventDataFactoryDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, LiveEventDataFactory> {
    /**
     * Fails if ExactScoreManager cannot be resolved from this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveEventDataFactory =
        LiveEventDataFactory(
            app = application,
            exactScoreManager = scope.get<ExactScoreManager>()
        )
}
