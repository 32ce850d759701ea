package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.CasinoHistoryDataFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ModulesLambda127 : Lambda<CasinoHistoryDataFactory>(2),
    Function2<Scope, DefinitionParameters, CasinoHistoryDataFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CasinoHistoryDataFactory = CasinoHistoryDataFactory()
}
