/*
 * Deferred lookup of NotificationPermissionDelegateActivity. Each call gets the Koin container
 * through the supplied component callbacks and resolves that type with the optional qualifier and
 * parameter factory.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks

import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NotificationPermissionDelegateProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> Any? {
    override fun invoke(): Any? {
        // The result comes back as Any?, so callers must cast it before use.
        return callbacks.getKoin().get<NotificationPermissionDelegateActivity>(qualifier, function)
    }
}
