/*
 * Wraps a Koin view-model lookup so that callers can get a CasinoGameViewModel later just by
 * invoking the object. The owner, qualifier and parameter factory are captured once and reused on
 * every call.
 */
package norbevel.novi.sportsbook.activities

import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.activities.CasinoGameViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CasinoGameViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) {

    operator fun invoke(): CasinoGameViewModel {
        // Each call asks Koin through the stored owner, so repeated calls on the same owner are
        // scoped to that owner's view-model store.
        return owner.getViewModel(qualifier = qualifier, parameters = parameters)
    }
}
