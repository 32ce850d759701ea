/*
 * Fetches the GA4Analytics instance from the Koin container of the given ComponentCallbacks on
 * every invocation, passing the optional qualifier and parameter supplier along.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.content.ComponentCallbacks

import norbevel.novi.sportsbook.managers.GA4Analytics

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class Ga4AnalyticsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val function: (() -> DefinitionParameters)? = null,
) : () -> GA4Analytics {
    /**
     * Nothing is cached here, so each call repeats the Koin lookup.
     */
    override fun invoke(): GA4Analytics = callbacks.getKoin().get(qualifier, function)
}
