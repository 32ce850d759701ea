package norbevel.novi.sportsbook

import android.app.Application
import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ZenDeskChatViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, ZenDeskChatViewModel> {
    /**
     * The captured VelbetecApplication is passed as a plain Application, the type the
     * ZenDeskChatViewModel constructor takes here.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ZenDeskChatViewModel = ZenDeskChatViewModel(application as Application)
}
