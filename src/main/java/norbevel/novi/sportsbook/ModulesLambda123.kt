package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.IUserCookieSingleton
import norbevel.novi.sportsbook.ui.viewmodels.UserCookieSingleton
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ModulesLambda123 : Lambda<UserCookieSingleton>(2),
    Function2<Scope, DefinitionParameters, UserCookieSingleton> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserCookieSingleton =
        UserCookieSingleton(parameters.elementAt<IUserCookieSingleton>(0, IUserCookieSingleton::class))
}
