/*
 * Returns the RegisterViewModel shared across the host activity's fragments, resolved by Koin each
 * time it is invoked with the optional qualifier and parameters.
 */
package norbevel.novi.sportsbook.fragments.registration

import androidx.fragment.app.Fragment

import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class RegisterViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val function: (() -> DefinitionParameters)? = null,
) : () -> RegisterViewModel {

    override fun invoke(): RegisterViewModel {

        // The fragment must be attached here, since the activity supplies the store that holds the
        // shared instance.
        return fragment.getSharedViewModel(qualifier = qualifier, clazz = RegisterViewModel::class, parameters = function)
    }
}
