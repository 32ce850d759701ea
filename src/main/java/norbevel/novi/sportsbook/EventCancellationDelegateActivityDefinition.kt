/*
 * Builds an EventCancellationDelegate from the activity passed in the definition parameters. Both
 * the toast helper and the cancellation helper wrap that same activity, and the scope is never
 * consulted.
 */
package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity

import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.ToastDelegateActivityImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EventCancellationDelegateActivityDefinition :
    Function2<Scope, DefinitionParameters, EventCancellationDelegate> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EventCancellationDelegate {
        // The caller must supply an AppCompatActivity at index 0 of the parameters. Both wrappers
        // below depend on it.
        val activity = parameters.elementAt<AppCompatActivity>(0, AppCompatActivity::class)
        return EventCancellationDelegate(
            ToastDelegateActivityImpl(activity),
            EventCancellationDelegateActivity(activity)
        )
    }

}
