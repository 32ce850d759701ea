/*
 * A zero-argument function object that resolves BetSlipViewModel through Koin, scoped to the given
 * ViewModelStoreOwner, so it can be handed over wherever a factory of that type is expected.
 */
package norbevel.novi.sportsbook.fragments

import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class BetSlipViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (()-> DefinitionParameters)?):
    ()-> BetSlipViewModel
{
    override fun invoke(): BetSlipViewModel {
        // The qualifier and parameter supplier are passed through unchanged on every call.
        return owner.getViewModel(qualifier = qualifier, clazz = BetSlipViewModel::class, parameters = parameters)
    }
}
