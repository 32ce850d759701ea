/*
 * Supplies a LiveNotificationViewModel on demand. Every call asks Koin for the copy shared with
 * the fragment's host activity, forwarding the optional qualifier and parameter factory kept from
 * construction.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LiveNotificationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The return type is widened to ViewModel, so a cast back is needed.
        return fragment.getSharedViewModel(qualifier = qualifier, clazz = LiveNotificationViewModel::class, parameters = function)
    }
}
