/*
 * Shows casino game search results in a three-column grid and feeds search text from a view model
 * shared with the activity into this screen's own view model. onCreateView passes the navigation
 * arguments to the view model and resets its data source state before inflating the binding.
 * initLayout then builds the adapter once and attaches the adapter and layout manager only when
 * they are missing. While the fragment is resumed, each search text update goes to textInput and
 * showData is requested; onPause removes those observers and clears search focus. render pushes
 * each loaded list into the adapter and shows its size.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.CasinoSearchFragmentLayoutBinding
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoGameBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoLoadingGameBinder
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoSearchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoSearchViewModel.DataSourceState
import norbevel.novi.sportsbook.ui.views.CasinoGamesViewItemDecoration
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CasinoSearchFragment : BaseFragment<CasinoSearchViewModel>() {

    private val viewModelInstance: CasinoSearchViewModel by viewModel()

    override val viewModel: CasinoSearchViewModel
        get() = viewModelInstance

    /**
     * Lazy, so the delegate is first built inside initMainAdapter; the activity is held through a
     * WeakReference, so the delegate does not keep it alive.
     */
    private val casinoOpenGameDelegate: OpenCasinoActionsDelegateImp by lazy {
        OpenCasinoActionsDelegateImp (
            WeakReference(this.activity),
            userViewModel
        )
    }

    private val args: CasinoSearchFragmentArgs by navArgs()

    /**
     * Set only between onCreateView and onDestroyView; every access uses safe calls, so calls made
     * while no view exists do nothing.
     */
    private var binding: CasinoSearchFragmentLayoutBinding?=null

    override fun getLayoutRes(): Int {
        return R.layout.casino_search_fragment_layout
    }

    override fun initLayout(view: View)= initMainAdapter()

    /**
     * A fragment field that onDestroyView does not clear, so a recreated view reuses the same
     * adapter and its current list.
     */
    private var mainAdapterBinder: AdapterBinder?=null

    private fun initMainAdapter(){
        // The adapter is built once per fragment instance, and the item decoration is added in the
        // same step.
        if (mainAdapterBinder==null) {
            mainAdapterBinder = getAdapterBinder(
                LoadingBinder(),
                CasinoGameBinder(casinoOpenGameDelegate.handleOpenGame()),
                CasinoLoadingGameBinder()
            )

            // When the fragment is not attached, this returns before the adapter and layout
            // manager below are set.
            val context = context ?: return
            val itemDecoration =
                CasinoGamesViewItemDecoration(context, 12f.dpToPx())
            binding?.recyclerMain?.addItemDecoration(itemDecoration)
        }

        // The null checks keep repeated initLayout calls from reassigning the adapter or layout
        // manager on the same RecyclerView.
        if (binding?.recyclerMain?.adapter==null)binding?.recyclerMain?.adapter = mainAdapterBinder

        if (binding?.recyclerMain?.layoutManager==null) {
            binding?.recyclerMain?.layoutManager = GridLayoutManager(context, 3)
            binding?.recyclerMain?.disableChangeAnimation()
        }

    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {}

            is ViewState.Loaded<*> -> {
                @Suppress("UNCHECKED_CAST")
                val list = viewState.result as? List<Nothing>

                // When the item count changes, for example 5 shown and 3 returned, the adapter is
                // cleared before the new list is submitted. A non-list result gives a null list,
                // which also differs from the count and ends up as an empty list.
                if(list?.size!=mainAdapterBinder?.itemCount){
                  mainAdapterBinder?.submitList(null)
                }

                mainAdapterBinder?.submitList(list ?: emptyList())
                binding?.count?.text = list?.size.toString()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        //Set Search String
        casinoAppViewModel.observeSearchText(viewLifecycleOwner){
            viewModel.textInput(it)
        }

        //Search Data
        viewModel.showData()
    }

    override fun onPause() {
        super.onPause()
        // Undoes the observer registration from onResume and tells the shared model that the
        // search field no longer has focus.
        casinoAppViewModel.removeObservers(viewLifecycleOwner)
        casinoAppViewModel.postSearchFocus(false)
    }

    /**
     * Scoped to the activity, so the search text is produced outside this fragment.
     */
    private val casinoAppViewModel: CasinoAppViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        //Init Args
        viewModel.updateOriginAndSyName(args.origin, args.title)
        // Runs on every view creation, so a recreated view starts again from InitialState.
        viewModel.updateDataSourceState(DataSourceState.InitialState)

        binding = CasinoSearchFragmentLayoutBinding.inflate(layoutInflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
