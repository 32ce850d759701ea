/*
 * Resolves the DailyCouponPageViewModel through Koin, scoped to the given owner's ViewModelStore,
 * each time the function is invoked. A null qualifier selects the unqualified definition, and null
 * parameters pass no constructor arguments.
 */
package norbevel.novi.sportsbook.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class HomeScreenDailyCouponPageViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The return type is ViewModel, so callers cast to DailyCouponPageViewModel.
        return owner.getViewModel(
            qualifier = qualifier,
            clazz = DailyCouponPageViewModel::class,
            parameters = parameters,
        )
    }
}
