/*
 * Deferred lookup of OverlayPermissionDelegateActivity. Each call obtains the Koin container from
 * the component callbacks and resolves the type with the kept qualifier and parameter factory.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks

import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class OverlayPermissionDelegateProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Returned as Any?, so the caller must cast to the delegate type.
        return callbacks.getKoin().get<OverlayPermissionDelegateActivity>(qualifier, function)
    }
}
