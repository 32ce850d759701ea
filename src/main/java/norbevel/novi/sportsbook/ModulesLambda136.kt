package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ModulesLambda136 : Lambda<PartialCashoutListenersViewModel>(2),
    Function2<Scope, DefinitionParameters, PartialCashoutListenersViewModel> {
    /**
     * Unlike the other view models here, PartialCashoutListenersViewModel takes no application and
     * no data factory, only a no-argument constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PartialCashoutListenersViewModel = PartialCashoutListenersViewModel()
}
