/*
 * Looks up GA4Analytics in the Koin container reachable from the given component callbacks,
 * applying the optional qualifier and parameters. No ViewModelStore is involved, so whether a call
 * returns a shared or new instance depends on how GA4Analytics is declared in Koin.
 */
package norbevel.novi.sportsbook.activities

import android.content.ComponentCallbacks
import norbevel.novi.sportsbook.managers.GA4Analytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class HomeScreenGa4AnalyticsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> GA4Analytics {
    override fun invoke(): GA4Analytics {
        return callbacks.getKoin().get<GA4Analytics>(
            clazz = GA4Analytics::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
