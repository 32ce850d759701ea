package norbevel.novi.sportsbook.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.activities.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SplashViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> ViewModel) {
    /**
     * Always resolves a SplashViewModel through Koin; the return type is SplashViewModel, so
     * callers reach splash-specific members without a cast.
     */
    override operator fun invoke() = owner.getViewModel(qualifier = qualifier, clazz = SplashViewModel::class, parameters = parameters)
}
