/*
 * Shows a maintenance screen whose title, description and button label come from the view model,
 * chosen by the maintenance type passed as a navigation argument. initLayout reads that type, asks
 * the view model to fetch data for it, wires the button to report clicks with the same type, and
 * starts collecting button actions. render reacts only to Loaded states that carry a
 * MaintenancePageModel. Each collected action opens either the casino or the home screen. The
 * binding exists only between onCreateView and onDestroyView.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentMaintenancePageBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.maintenance.MaintenancePageModel
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import norbevel.novi.sportsbook.ui.viewmodels.MaintenancePageButtonAction
import norbevel.novi.sportsbook.ui.viewmodels.MaintenancePageViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenancePageFragment : BaseFragment<MaintenancePageViewModel>() {

	private val args: MaintenancePageFragmentArgs by navArgs()
	private var _binding: FragmentMaintenancePageBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
	 */
	private val binding get() = _binding!!
	override val viewModel: MaintenancePageViewModel by viewModel()

	override fun getLayoutRes() = R.layout.fragment_maintenance_page

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentMaintenancePageBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun initLayout(view: View) {
		// The argument is required: navArgs throws IllegalArgumentException if it is missing or
		// null.
		val type = args.maintenanceType
		viewModel.fetchData(type)
		initButtonListener(type)
		observeButtonAction()
	}

	/**
	 * Loading and any other state leave the view unchanged.
	 */
	override fun render(viewState: ViewState) {
		when (viewState) {
			is ViewState.Loading<*> -> {}
			is ViewState.Loaded<*> -> setUi(viewState.result as? MaintenancePageModel)
			else -> {}
		}
	}

	private fun setUi(model: MaintenancePageModel?) {
		model ?: return
		// The model holds string resource ids; with no attached context each label is set to an
		// empty string.
		binding.title.text = context?.getString(model.title) ?: ""
		binding.description.text = context?.getString(model.description) ?: ""
		binding.actionButton.text = context?.getString(model.buttonText) ?: ""
	}

	private fun initButtonListener(type: MaintenanceType) {
		binding.actionButton.setOnClickListener {
			viewModel.onActionButtonClicked(type)
		}
	}

	private fun observeButtonAction() {
		lifecycleScope.launch {
			// Collection is cancelled when the lifecycle falls below STARTED and restarts on
			// return, so navigation is not triggered while the screen is stopped.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.buttonAction.collect {
					// Any other action value is ignored, and a null activity skips navigation.
					if (it == MaintenancePageButtonAction.GoToCasino) {
						activity?.let {activity ->
							ActivityRouter.goToCasino(activity, CasinoNavigationTabs.casino)
						}
					} else if (it == MaintenancePageButtonAction.GoToSportsBook) {
						activity?.let {activity ->
							ActivityRouter.gotoHomeScreen(activity, R.id.livePage)
						}
					}
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the field keeps the destroyed view hierarchy from being held by the fragment.
		_binding = null
	}
}
