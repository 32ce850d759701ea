/*
 * Lazily resolves PipServiceWebViewHandler. Each invocation reaches Koin through the supplied
 * component callbacks and passes on the stored optional qualifier and parameter factory.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks

import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PipServiceWebViewHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Returned as Any?, so the caller must cast it to PipServiceWebViewHandler.
        return callbacks.getKoin()
            .get<PipServiceWebViewHandler>(qualifier, function)
    }
}
