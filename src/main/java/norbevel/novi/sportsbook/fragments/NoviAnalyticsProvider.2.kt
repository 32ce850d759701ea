package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks
import norbevel.novi.sportsbook.managers.NoviAnalytics
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves NoviAnalytics from the default Koin scope of the given callbacks, passing the
 * stored qualifier and parameters. Each call does a new lookup.
 */
class NoviAnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<ParametersHolder>?
) : Function0<NoviAnalytics> {
    private val qualifier: Qualifier?
    private val parameters: Function0<ParametersHolder>?
    override fun invoke(): NoviAnalytics {
        val componentCallbacks = callbacks
        return componentCallbacks.getDefaultScope().get(
            NoviAnalytics::class, qualifier, parameters
        )
    }

    init {
        this.qualifier = qualifier
        this.parameters = parameters
    }
}
