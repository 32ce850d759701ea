/*
 * Supplies the VerificationViewModel that Koin's getSharedViewModel resolves for the given
 * fragment, and passes the optional qualifier and parameter factory through unchanged.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class VerificationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) :
    Function0<ViewModel> {

    /**
     * Each call asks Koin again, and the result is typed as a plain ViewModel, so callers must
     * cast it.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier = qualifier, clazz = VerificationViewModel::class, parameters = parameters)
    }

}
