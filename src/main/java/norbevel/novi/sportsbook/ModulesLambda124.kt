package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.UserDataFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ModulesLambda124 : Lambda<UserDataFactory>(2),
    Function2<Scope, DefinitionParameters, UserDataFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserDataFactory = UserDataFactory()
}
