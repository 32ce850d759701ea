/*
 * Koin definition that builds OverlayPermissionDelegateActivity entirely from three positional
 * definition parameters. The caller must pass, in order, an AppCompatActivity and two no-argument
 * callbacks, and the activity also backs the string delegate.
 */
package norbevel.novi.sportsbook

import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OverlayPermissionDelegateActivityDefinition :
    Function2<Scope, DefinitionParameters, OverlayPermissionDelegateActivity> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): OverlayPermissionDelegateActivity {
        // Parameters are read by position and cast to the declared types, so a missing parameter
        // or a value of the wrong type fails at runtime here.
        val activity: AppCompatActivity = parameters.component1()
        val onOverlayPermissionGranted: () -> Unit = parameters.component2()
        val onPermissionResultReceived: () -> Unit = parameters.component3()
        // The second parameter is passed as onPermissionAskedCallback and the third as
        // onPermissionGrantedCallback, so callers must supply them in that order.
        return OverlayPermissionDelegateActivity(
            activity = activity,
            onPermissionAskedCallback = onOverlayPermissionGranted,
            onPermissionGrantedCallback = onPermissionResultReceived,
            getStringDelegate = GetStringDelegateImpl(activity),
        )
    }
}
