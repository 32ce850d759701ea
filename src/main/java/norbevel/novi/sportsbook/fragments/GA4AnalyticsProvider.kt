/*
 * Lazy lookup of GA4Analytics. Each call reaches the Koin container through the given component
 * callbacks and resolves the type with the optional qualifier and parameter factory.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks

import norbevel.novi.sportsbook.managers.GA4Analytics

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class GA4AnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Declared as Any?, so callers must cast the result to GA4Analytics.
        return callbacks.getKoin()
            .get<GA4Analytics>(qualifier, function)
    }
}
