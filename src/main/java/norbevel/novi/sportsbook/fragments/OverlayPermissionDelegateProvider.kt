package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks

import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OverlayPermissionDelegateProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Looks up OverlayPermissionDelegateActivity in the Koin default scope on each call; the Koin
     * definition decides whether instances repeat.
     */
    override fun invoke(): Any? {
        return callbacks.getDefaultScope().get<OverlayPermissionDelegateActivity>(qualifier, function)
    }
}
