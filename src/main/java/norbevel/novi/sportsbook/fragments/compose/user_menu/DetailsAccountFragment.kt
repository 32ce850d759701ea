/*
 * Shows the account details screen in a Compose view, drawn by a view factory from the details
 * view model's current state. When the view is created, the fragment gives the view model a logout
 * callback and two localized strings. The callback asks the user view model to log out and
 * finishes the hosting activity when that completes. Observers are attached before data is fetched
 * on resume and are removed on pause.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.DetailsAccountViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DetailsAccountFragment : Fragment() {

    private val viewModel: DetailsAccountViewModel by lazy {

        getViewModel()
    }

    private val viewFactory: DetailsAccountViewFactory by lazy {

        getKoin().get()
    }

    private val userViewModel: UserViewModel by lazy {

        getViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {

            setContent {

                viewFactory.handleState(viewModel.viewState.value)
            }

            // performLogOut is declared last, but property initializers run during construction,
            // so it is set before onCreateView runs.
            viewModel.setLogOut(performLogOut)

            // The strings come from the view's context, so they match the current resources and
            // locale.
            val otherStr = this.context.getString(R.string.other_item)

            val unlimitedStr = this.context.getString(R.string.account_casino_unlimited)

            viewModel.initNeedItStrings(otherStr, unlimitedStr)
        }
    }

    override fun onResume() {

        super.onResume()

        viewModel.startObserversWithLifeCycle(this)

        viewModel.fetchData()
    }

    override fun onPause() {

        super.onPause()

        viewModel.removeObserversWithLifeCycle(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = DetailsAccountFragment()
    }

    /**
     * The Unit argument is ignored. The activity is reached through a null-safe call, so finish is
     * skipped if the fragment is no longer attached when logout completes.
     */
    private val performLogOut: (Unit) -> Unit = {

        userViewModel.logout {

            activity?.finish()
        }
    }
}
