/*
 * Builds an EventCancellationDelegate for Koin. The ToastDelegate is resolved from the scope,
 * while the cancellation helper wraps the activity passed as the first definition parameter.
 */
package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity

import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.ToastDelegate

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventCancellationDelegateDefinition :
    Function2<Scope, DefinitionParameters, EventCancellationDelegate> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EventCancellationDelegate {
        // Index 0 must hold an AppCompatActivity, and the scope must be able to resolve a
        // ToastDelegate.
        val activity = parameters.elementAt<AppCompatActivity>(0, AppCompatActivity::class)
        return EventCancellationDelegate(
            scope.get(ToastDelegate::class),
            EventCancellationDelegateActivity(activity)
        )
    }

}
