/*
 * Function0 factory that fetches PreLiveHorseRacingViewModel from Koin, stored against the host
 * activity rather than the fragment, so it is shared with the other fragments of that activity.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveHorseRacingViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * The fragment is held, and its activity is looked up only when invoke runs.
 */
class PreLiveHorseRacingViewModelProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    parameters: Function0<DefinitionParameters>?
) : Function0<PreLiveHorseRacingViewModel> {
    private val qualifier: Qualifier?
    private val parameters: Function0<DefinitionParameters>?
    override fun invoke(): PreLiveHorseRacingViewModel {
        // The qualifier and parameters are forwarded unchanged.
        return fragment.getSharedViewModel(
            qualifier = qualifier,
            clazz = PreLiveHorseRacingViewModel::class,
            parameters = parameters
        )
    }

    init {
        this.qualifier = qualifier
        this.parameters = parameters
    }
}
