/*
 * Koin definition that builds an AnalyticsTracker from the application given at construction.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.managers.AnalyticsTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AnalyticsTrackerDefinition(val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, AnalyticsTracker> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsTracker {
        // scope.get() takes its type from the constructor parameter, so that type must be
        // registered in the Koin scope or resolution fails here.
        return AnalyticsTracker(application, scope.get())
    }
}
