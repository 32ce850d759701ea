/*
 * Koin definition that builds a NoviAnalytics from the application given at construction,
 * resolving nothing from the scope and ignoring the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.managers.NoviAnalytics
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class NoviAnalyticsDefinition(val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, NoviAnalytics> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoviAnalytics {
        return NoviAnalytics(application)
    }
}
