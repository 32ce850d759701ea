/*
 * Resolves NoviAnalytics lazily. Every invocation reaches Koin through the given component
 * callbacks and forwards the stored optional qualifier and parameter factory.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks

import norbevel.novi.sportsbook.managers.NoviAnalytics

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NoviAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Typed as Any?, so callers cast it to NoviAnalytics.
        return callbacks.getKoin()
            .get<NoviAnalytics>(qualifier, function)
    }
}
