/*
 * Shows the user menu: a two-column grid of menu items, plus logout and quick-deposit entries and
 * the account name. Picking a grid item runs that item's own action with the activity and the
 * item's data, then steps back. The click listener handles the two fixed entries the same way,
 * except when deposit must route to verification. On each resume the name is refreshed and the
 * inbox and funds-visibility state is set up; on pause the view model's observation for this
 * fragment is stopped.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FragmentUserMenuBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.user_menu.UserMenuItemModel
import norbevel.novi.sportsbook.ui.adapters.binders.userMenu.UserMenuBinder
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import io.reactivex.disposables.Disposable
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UserMenuFragment : Fragment(), View.OnClickListener {

    companion object {
        const val COLUMNS = 2
    }

    private val userViewModel: UserViewModel by sharedViewModel()

    private var binding: FragmentUserMenuBinding? = null
    private var userName: TextView? = null
    private var userDisposable: Disposable? = null

    private var adapterBinder: AdapterBinder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserMenuBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userName = view.findViewById(R.id.user_account_name)

        // The adapter is kept across view recreation and is attached only when the list has none.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(UserMenuBinder(action))
        }
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, COLUMNS)
        }
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = adapterBinder
        }

        view.findViewById<View>(R.id.user_menu_logout_container).setSafeOnClickListener(this)

        view.findViewById<View>(R.id.quick_deposit).setSafeOnClickListener(this)

    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so the latest name shows whenever the menu comes back.
        userName?.text = userViewModel.userNameForAccount
        userDisposable?.dispose()

        observeInboxIndicator()
        observeFundVisibility()
    }

    override fun onPause() {
        super.onPause()
        userDisposable?.dispose()
        // Stops the view model's observation for this fragment, undoing the setup done in
        // onResume.
        userViewModel.stopObservation(this)
    }

    /**
     * Runs the item's action with a Triple of the activity and the two values of the item's data
     * pair, then closes the menu through onBackPressed. Nothing happens once the fragment is
     * detached.
     */
    val action: (UserMenuItemModel) -> Unit = {
        val context: FragmentActivity? = activity
        if (context != null) {
            it.action(Triple(context, it.data.first, it.data.second))
            context.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while the fragment has no activity.
        val context: FragmentActivity = activity ?: return
        when (v?.id) {
            R.id.user_menu_logout_container -> {
                userViewModel.logout()
            }
            R.id.quick_deposit -> {
                // When needSOW is true, the user goes to the account screen on its KYC section,
                // and the early return keeps the menu open. Otherwise the deposit screen opens and
                // the menu closes below.
                if (NoviAccountStorage.shared.needSOW()) {
                    ActivityRouter.gotoAccount(context, UserMenuViewModel.MenuFragmentTypes.KYC)
                    return
                } else ActivityRouter.gotoDeposit(context)
            }
        }
        // Reached after logout, after deposit and for any other id, and closes the menu.
        context.onBackPressed()
    }

    private fun observeInboxIndicator() {
        // A null indicator flag counts as false.
        userViewModel.setInboxLiveData(userViewModel.showInboxIndicator == true)
    }

    private fun observeFundVisibility() {
        userViewModel.observeFundsVisibility(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the name's space in the layout when funds are
            // hidden.
            userName?.visibility = if (it == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }
}
