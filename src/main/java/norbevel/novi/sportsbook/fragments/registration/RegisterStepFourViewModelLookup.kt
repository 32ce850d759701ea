/*
 * Supplies the RegisterStepFourViewModel for a fragment through Koin's getSharedViewModel, which
 * ties the instance to the host activity so fragments of that activity receive the same one.
 */
package norbevel.novi.sportsbook.fragments.registration

import androidx.fragment.app.Fragment

import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFourViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class RegisterStepFourViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val function: (() -> DefinitionParameters)? = null,
) : () -> RegisterStepFourViewModel {
    override fun invoke(): RegisterStepFourViewModel {
        // Call only while the fragment is attached, because the shared owner is taken from its
        // activity; qualifier and parameters pass through unchanged.
        return fragment.getSharedViewModel(qualifier = qualifier, clazz = RegisterStepFourViewModel::class, parameters = function)
    }
}
