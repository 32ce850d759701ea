/*
 * Creates a ShortTermViewModel from the stored application and the ShortTermPipeLines resolved
 * from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.ShortTermPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.ShortTermViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ShortTermViewModelDefinition(private val application: VelbetecApplication): (
    Scope, DefinitionParameters
) -> ShortTermViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShortTermViewModel {
        // Creation fails unless a ShortTermPipeLines definition, such as
        // ShortTermPipeLinesDefinition, can be reached from this scope.
        return ShortTermViewModel(application, scope.get<ShortTermPipeLines>())
    }
}
