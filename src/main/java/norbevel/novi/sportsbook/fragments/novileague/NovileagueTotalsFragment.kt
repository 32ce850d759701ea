/*
 * Shows the league totals screen. Each resume asks this fragment's own view model for totals.
 * render then splits a Loaded result into three parts: rows for the recycler adapter, player info
 * forwarded to the shared main view model, and header texts written into text views and HTML web
 * views. The content layout is hidden in initLayout until the first Loaded state arrives. Both the
 * goToQuestions tap and the row binder's callback tell the shared view model to switch to the
 * questions view.
 */
package norbevel.novi.sportsbook.fragments.novileague

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentNoviLeagueTotalsBinding
import norbevel.novi.sportsbook.models.novileague.NovileagueInfoTotals
import norbevel.novi.sportsbook.ui.binders.novileague.TotalLocalViewBinder
import norbevel.novi.sportsbook.ui.binders.novileague.TotalsTitleViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueViewEnum
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueTotalsViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import kotlin.jvm.JvmStatic
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalPlayer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NovileagueTotalsFragment : BaseFragment<NovileagueTotalsViewModel>() {

    override val viewModel: NovileagueTotalsViewModel by viewModel()
    /**
     * Obtained through Koin's sharedViewModel, so it is the activity-scoped instance that other
     * fragments of the same activity also see.
     */
    private val novileagueViewModel: NoviLeagueMainViewModel by sharedViewModel()
    private var binding : FragmentNoviLeagueTotalsBinding? = null

    private var adapterBinder: AdapterBinder? = null
    /**
     * The String argument is ignored, so every row callback switches to QUESTIONS no matter which
     * name is passed.
     */
    private val provideSysName = { _: String -> novileagueViewModel.postViewChange(NoviLeagueViewEnum.QUESTIONS) }
    override fun getLayoutRes() = R.layout.fragment_novi_league_totals

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNoviLeagueTotalsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding matters because adapterBinder outlives
        // the view and would otherwise stay linked to the destroyed RecyclerView.
        binding?.recyclerTotals?.adapter = null
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = NovileagueTotalsFragment()
    }

    override fun initLayout(view: View) {
        binding?.contentLayout?.isGone = true
        // Built once per fragment instance and reused when the view is recreated, so a recreated
        // recycler gets the same adapter and list.
        if (adapterBinder == null)
            adapterBinder = this.getAdapterBinder(TotalsTitleViewBinder(),
                TotalLocalViewBinder(provideSysName)
            )
        // Adapter and layout manager are attached only when the recycler has none, as on a freshly
        // inflated view.
        if (binding?.recyclerTotals?.adapter==null)
        binding?.recyclerTotals?.adapter = adapterBinder
        if (binding?.recyclerTotals?.layoutManager==null)
        binding?.recyclerTotals?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.goToQuestions?.setSafeOnClickListener {
            novileagueViewModel.postViewChange(NoviLeagueViewEnum.QUESTIONS)
        }
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
            }
            is ViewState.Loaded<*> -> {
                // The Loaded result is taken as a Triple: first holds the adapter rows, second the
                // player passed on to the main view model, third the header info.
                val pair = viewState.result as Triple<List<Any>, TotalPlayer?, NovileagueInfoTotals?>
                novileagueViewModel.updatePlayersInfo(pair.second)
                updateTotalsInfo(pair.third)
                adapterBinder?.submitList(pair.first)
                // Undoes the hiding done in initLayout, so content appears only once data has
                // loaded.
                binding?.contentLayout?.isVisible = true
            }
            is ViewState.Error -> {
            }
            else -> {}
        }
    }

    private fun updateTotalsInfo(infoTotals: NovileagueInfoTotals?) {
        // A null infoTotals sets both day and month texts to null.
        binding?.titleLayout?.dayTotalsTxt?.text = infoTotals?.day
        binding?.titleLayout?.montTotalsTxt?.text = infoTotals?.month

        binding?.titleLayout?.titleTotalsTxt?.setBackgroundColor(Color.TRANSPARENT)
        // A transparent background lets the layout show through the web view, and a missing title
        // loads an empty HTML page.
        binding?.titleLayout?.titleTotalsTxt?.loadDataWithBaseURL(
            null,
            infoTotals?.title ?: "",
            "text/html",
            "UTF-8",
            null
        )
        binding?.titleLayout?.subTotalsTxt?.setBackgroundColor(Color.TRANSPARENT)
        binding?.titleLayout?.subTotalsTxt?.loadDataWithBaseURL(
            null,
            infoTotals?.subTitle ?: "",
            "text/html",
            "UTF-8",
            null
        )
    }

    override fun onResume() {
        super.onResume()
        // Totals are fetched again on every resume, so returning to this screen reloads them.
        viewModel.getTotals()
    }
}
