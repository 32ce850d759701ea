/*
 * Shows a league championship question list with a prizes header that is shown or hidden by a flag
 * given at creation. initLayout fills a RecyclerView adapter from five item binders whose
 * callbacks go to this fragment's own view model, and render passes each loaded list to that
 * adapter. While resumed, the fragment listens to primary info from a shared view model. Each
 * emission gives extra match and scorer info to the local view model, asks it for the questions,
 * and refreshes the header text and awards. Both observations are stopped in onPause and started
 * again in onResume.
 */
package norbevel.novi.sportsbook.fragments.novileague_champ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentNoviLeagueChampQuestionsBinding
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeagueGameBinder
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeagueNobodyScorerBinder
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeaguePlayerScorerBinder
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeagueSuperGameBinder
import norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ.NoviLeagueTeamNamesBinder
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.novileague_champ.NoviLeagueChampQuestionsViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NoviLeagueChampQuestionsFragment : BaseFragment<NoviLeagueChampQuestionsViewModel>() {

    companion object {
        /**
         * Key for the open flag; newInstance writes it and initLayout reads it back.
         */
        private const val MODEL_ARG = "NovileagueContainerViewModel.MODEL_ARG"

        @JvmStatic
        fun newInstance(isOpen: Boolean) = NoviLeagueChampQuestionsFragment().apply {
            arguments = bundleOf(Pair(MODEL_ARG, isOpen))
        }
    }

    /**
     * Obtained lazily from Koin; render and every binder callback use this instance.
     */
    override val viewModel: NoviLeagueChampQuestionsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<NoviLeagueChampQuestionsViewModel>()
    }

    /**
     * Obtained with getSharedViewModel, so this fragment uses a shared instance rather than one it
     * owns.
     */
    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<NoviLeagueMainViewModel>()
    }
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    private var binding: FragmentNoviLeagueChampQuestionsBinding? = null
    private var adapterBinderQuestions: AdapterBinder? = null
    private var infoVisibility = View.GONE

    override fun getLayoutRes() = R.layout.fragment_novi_league_champ_questions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNoviLeagueChampQuestionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initLayout(view: View) {
        // The order here is the order handed to getAdapterBinder. selectScorer() and
        // selectNobodyScorer() are called once, here, and their results are passed to the binders,
        // while the other binders call the view model on each use.
        val listBinders = arrayOf(
            NoviLeagueGameBinder { viewModel.placePredictionSimpleGame(it) },
            NoviLeagueSuperGameBinder(
                { viewModel.selectFirstScore(it) },
                { viewModel.selectSecondScore(it) },
                { viewModel.handleButtonTap() }
            ),
            NoviLeagueTeamNamesBinder(),
            NoviLeaguePlayerScorerBinder(viewModel.selectScorer()),
            NoviLeagueNobodyScorerBinder(viewModel.selectNobodyScorer())
        )
        adapterBinderQuestions = this.getAdapterBinder(*listBinders
        )

        // Keeps an adapter that is already attached to the recycler instead of replacing it.
        if (binding?.novileagueMatchesRecycler?.adapter == null) {
            binding?.novileagueMatchesRecycler?.adapter = adapterBinderQuestions
        }
        // A missing argument counts as false, so both prizes views stay GONE.
        infoVisibility = if (arguments?.getBoolean(MODEL_ARG) == true) View.VISIBLE else View.GONE
        binding?.initLayout?.prizesView?.visibility = infoVisibility
        binding?.initLayout?.prizesContainer?.visibility = infoVisibility
    }

    override fun render(viewState: ViewState) {
        // Only Loaded states are handled: the result is cast unchecked to a list and submitted to
        // the adapter, and every other state is ignored.
        when (viewState) {
            is ViewState.Loaded<*> -> adapterBinderQuestions?.submitList(viewState.result as List<Any?>)
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops both observations so the listener registered in onResume is not kept while paused.
        viewModel.stopObservation(viewLifecycleOwner)
        mainViewModel.stopObservation(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()

        // Sets the extra info before asking for the questions, then refreshes the header title,
        // description and awards.
        mainViewModel.observePrimaryInfo(viewLifecycleOwner) { primInfo ->
            viewModel.setExtraInfo(primInfo.extraMatchInfo, primInfo.extraScorerInfo)
            viewModel.getQuestions()
            updateViews(primInfo.title, primInfo.description)
            binding?.initLayout?.prizesView?.bind(primInfo.awards)
        }

        // Called once per resume, after the observer above is registered.
        mainViewModel.getSecondaryInfo_2()
    }

    private fun updateViews(title: String, description: String) {
        // Title and description are parsed as HTML in legacy mode, so their markup becomes styling
        // instead of showing as text.
        binding?.initLayout?.prizesTitle?.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding?.initLayout?.prizesInfo?.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
