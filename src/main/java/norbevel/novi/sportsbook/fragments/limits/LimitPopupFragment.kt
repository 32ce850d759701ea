/*
 * Shows the user's limits as a popup list backed by the activity-shared LimitsViewModel. When the
 * layout is set up it asks the view model to fetch the limits and hands the fetched data back to
 * it. It then builds a RecyclerView whose adapter maps dismiss, limit and save rows to their
 * binders. Each Loaded view state pushes its list into that adapter. Closing goes out through a
 * callback the host sets with setDismissCallback: a tap on the dismiss row passes its flag
 * through, and a completed submission sends false.
 */
package norbevel.novi.sportsbook.fragments.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.ItemBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentLimitPopUpBinding
import norbevel.novi.sportsbook.ui.adapters.binders.limits.DismissBinder
import norbevel.novi.sportsbook.ui.adapters.binders.limits.LimitBinder
import norbevel.novi.sportsbook.ui.adapters.binders.limits.SaveLimitBinder
import norbevel.novi.sportsbook.ui.viewmodels.LimitsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LimitPopupFragment : BaseFragment<LimitsViewModel>() {

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so other fragments of
     * that activity see the same limits state.
     */
    override val viewModel: LimitsViewModel by sharedViewModel()
    /**
     * Stays null until initRecyclerView runs; render uses a safe call, so a Loaded state that
     * arrives earlier is not shown.
     */
    private var adapterBinder: AdapterBinder? = null
    /**
     * Holds the view binding only between onCreateView and onDestroyView, where it is cleared so
     * the destroyed view hierarchy is not kept alive.
     */
    private var binding: FragmentLimitPopUpBinding? = null

    override fun getLayoutRes(): Int =
        R.layout.fragment_limit_pop_up
    /**
     * Must be set through setDismissCallback before a dismiss tap or a submission fires, because
     * reading an unset lateinit property throws.
     */
    private lateinit var dismissCallback: (b: Boolean) -> Unit
    /**
     * Reads dismissCallback only when invoked, so DismissBinder can be built in initRecyclerView
     * before the host has set the callback.
     */
    private val dismissListener: (disMiss: Boolean) -> Unit = {
        dismissCallback(it)
    }

    fun setDismissCallback(dismissCallBack: (Boolean) -> Unit) {
        dismissCallback = dismissCallBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLimitPopUpBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun initLayout(view: View) {

        // The fetched resource is destructured, and only its second component, the data, is handed
        // back to the view model.
        viewModel.fetchUserLimits { resource ->
            val (_, data) = resource
            viewModel.setData(data)
        }
        binding?.limitRecycler?.isNestedScrollingEnabled = false
        // Every completed submission closes the popup with false.
        viewModel.observeSubmission(this) {
            dismissCallback(false)
        }

        initRecyclerView()

    }


    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Error -> {
            }
            is ViewState.Loaded<*> -> {
                // A result that is not a list is submitted as null.
                adapterBinder?.submitList(viewState.result as? List<Any>?)
            }
            is ViewState.Loading<*> -> {
            }
            else -> {}

        }
    }


    private fun initRecyclerView() {
        // Keyed by each binder's modelClass, so each item class maps to one binder; a second
        // binder with the same modelClass would replace the first.
        val itemViewBinders = mutableMapOf<Class<out Any>, ItemBinder>()
        val dismissBinder = DismissBinder(dismissListener)
        val limitBinder = LimitBinder(viewModel.setSubmittedLimit)
        val saveBinder = SaveLimitBinder(viewModel.submitTapped())

        itemViewBinders[dismissBinder.modelClass] = dismissBinder as ItemBinder
        itemViewBinders[limitBinder.modelClass] = limitBinder as ItemBinder
        itemViewBinders[saveBinder.modelClass] = saveBinder as ItemBinder
        adapterBinder = AdapterBinder(itemViewBinders)
        binding?.limitRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.limitRecycler?.adapter = adapterBinder

    }

}
