/*
 * Koin definition that wraps the requesting activity in an ApplyOverrideConfigDelegateImpl and
 * hands it out typed as the ApplyOverrideConfigDelegate interface.
 */
package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplyOverrideConfigDelegateFactory : Function2<Scope, DefinitionParameters, ApplyOverrideConfigDelegate> {


    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ApplyOverrideConfigDelegate {

        // The caller must supply the AppCompatActivity as the first definition parameter, because
        // elementAt reads index 0 and casts it to that class.
        val activity = parameters.elementAt<AppCompatActivity>(0, AppCompatActivity::class)

        return ApplyOverrideConfigDelegateImpl(activity)

    }
}
