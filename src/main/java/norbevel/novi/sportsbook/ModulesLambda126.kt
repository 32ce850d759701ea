package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ModulesLambda126 : Lambda<WithdrawalDataFactory>(2),
    Function2<Scope, DefinitionParameters, WithdrawalDataFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WithdrawalDataFactory =
        WithdrawalDataFactory()
}
