package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks
import norbevel.novi.sportsbook.managers.GA4Analytics
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves GA4Analytics from the default Koin scope of the given callbacks, passing the
 * stored qualifier and parameters. Each call does a new lookup.
 */
class GA4AnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<ParametersHolder>?
) : Function0<GA4Analytics> {
    private val qualifier: Qualifier?
    private val parameters: Function0<ParametersHolder>?
    override fun invoke(): GA4Analytics {
        val componentCallbacks = callbacks
        return componentCallbacks.getDefaultScope().get(
            GA4Analytics::class, qualifier, parameters
        )
    }

    init {
        this.qualifier = qualifier
        this.parameters = parameters
    }
}
