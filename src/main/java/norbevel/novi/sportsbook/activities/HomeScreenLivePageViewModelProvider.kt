package norbevel.novi.sportsbook.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.LivePageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the LivePageViewModel through Koin against the owner's ViewModelStore when invoked. A
 * null qualifier picks the default definition, and null parameters mean no constructor arguments
 * are supplied.
 */
internal class HomeScreenLivePageViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner decides the lifetime: the instance stays in that owner's store and is reused
        // there.
        return owner.getViewModel(
            qualifier = qualifier,
            clazz = LivePageViewModel::class,
            parameters = parameters,
        )
    }
}
