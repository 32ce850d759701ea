package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks

import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PipServiceWebViewHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Looks up PipServiceWebViewHandler in the Koin default scope on every call; qualifier and
        // parameters pass through unchanged.
        return callbacks.getDefaultScope()
            .get<PipServiceWebViewHandler>(qualifier, function)
    }
}
