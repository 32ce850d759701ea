/*
 * Function object that resolves BetSlipActionsViewModel through Koin's getSharedViewModel, so the
 * instance belongs to the fragment's host activity and is shared with other fragments there.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class SharedBetSlipActionsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (()-> DefinitionParameters)?):
    ()-> BetSlipActionsViewModel
{
    override fun invoke(): BetSlipActionsViewModel {
        // The qualifier and parameters are passed through unchanged.
        return fragment.getSharedViewModel(qualifier = qualifier, clazz = BetSlipActionsViewModel::class, parameters = parameters)
    }
}
