/*
 * Koin definition whose input comes only from the caller: the first definition parameter, an
 * IUserCookieSingleton, is wrapped in a new UserCookieSingleton, so the caller must supply it
 * through parametersOf.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.IUserCookieSingleton
import norbevel.novi.sportsbook.ui.viewmodels.UserCookieSingleton
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserCookieSingletonDefinition : Function2<Scope, DefinitionParameters, UserCookieSingleton> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserCookieSingleton =
        UserCookieSingleton(parameters.elementAt<IUserCookieSingleton>(0, IUserCookieSingleton::class))
}
