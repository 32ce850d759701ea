/*
 * Koin definition that builds a NotificationPermissionDelegateActivity for one activity. It gives
 * the delegate both the activity and a GetStringDelegateImpl wrapped around that same activity.
 */
package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationPermissionDelegateActivityProvider : Function2<Scope, DefinitionParameters, NotificationPermissionDelegateActivity> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationPermissionDelegateActivity {

        // Index 0 of the definition parameters must hold the AppCompatActivity; the caller passes
        // it when requesting the delegate.
        val activity = parameters.elementAt<AppCompatActivity>(0, AppCompatActivity::class)

        return NotificationPermissionDelegateActivity(
            activity,
            GetStringDelegateImpl(activity)
        )
    }
}
