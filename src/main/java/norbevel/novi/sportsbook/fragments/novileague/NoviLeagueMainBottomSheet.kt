/*
 * Shows one NoviLeague page (how it works, terms, history or rank) in a fully expanded bottom
 * sheet that cannot be dragged closed. newInstance stores the page in the arguments and onCreate
 * reads it back. On each resume the fragment subscribes to the shared view model's loading stream
 * and to that page's observer, then asks the view model to fetch the page. Each observer sets up
 * the header, tabs and margins and hands its item list to one adapter that holds a binder per row
 * type. onPause and onDestroyView call stopObservation, so every resume registers the observers
 * again.
 */
package norbevel.novi.sportsbook.fragments.novileague

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity.NoviLeaguePage
import norbevel.novi.sportsbook.databinding.NovileagueBottomSheetLayoutBinding
import norbevel.novi.sportsbook.ui.binders.novileague.EmptyHistoryRankBinder
import norbevel.novi.sportsbook.ui.binders.novileague.HowItWorksEuroNovileagueBinder
import norbevel.novi.sportsbook.ui.binders.novileague.NovileagueLoadingViewBinder
import norbevel.novi.sportsbook.ui.binders.novileague.RankPlayersViewBinder
import norbevel.novi.sportsbook.ui.binders.novileague.TermsAndConditionsBinder
import norbevel.novi.sportsbook.ui.binders.novileague.novileagueX.HistoryNovileagueXFirstScorerBinder
import norbevel.novi.sportsbook.ui.binders.novileague.novileagueX.HistoryNovileagueXGameBinder
import norbevel.novi.sportsbook.ui.binders.novileague.novileagueX.HistoryNovileagueXHeaderBinder
import norbevel.novi.sportsbook.ui.binders.novileague.novileagueX.HistoryNovileagueXSuperMatchBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel

class NoviLeagueMainBottomSheet : BottomSheetDialogFragment(), TabLayout.OnTabSelectedListener {
    /**
     * Obtained through Koin's sharedViewModel, so this is the host activity's instance rather than
     * one owned by the sheet.
     */
    private val viewModel: NoviLeagueMainViewModel by sharedViewModel()
    /**
     * Built once per fragment instance and kept when the view is recreated. The recycler receives
     * it only when it has no adapter yet.
     */
    private var adapterBinder: AdapterBinder? = null
    private var binding: NovileagueBottomSheetLayoutBinding? = null
    /**
     * Stays null until the dialog's show listener runs.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Resolved in onCreate. It picks the page handler in onResume and is passed to actionDismiss
     * when the sheet closes.
     */
    private var screenEnum: NoviLeaguePage? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports which page was closed to the shared dismiss callback, if one is set.
        actionDismiss?.invoke(screenEnum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is created, so the custom bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The page is read as a string and resolved with valueOf, so it must match a
        // NoviLeaguePage constant exactly, e.g. "RANK".
        screenEnum = arguments?.let {
            NoviLeaguePage.valueOf(it.getString(ARG_NOVILEAGUE_SCREEN) ?: "")
        } as NoviLeaguePage
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NovileagueBottomSheetLayoutBinding.inflate(inflater, container, false)
        // The behavior only exists once the dialog is showing, so it is configured here: fully
        // expanded, dragging disabled and the state callback attached.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetView = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.isDraggable = false
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }


        // Tapping this view closes the sheet.
        binding?.root?.findViewById<View>(R.id.dismissInternalView)?.setSafeOnClickListener {
            this.safeDismiss()
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (adapterBinder == null) {
            // Header rows get the view model's header action and the scroll lambda, which the
            // header binder can call to move the list down by 200 pixels.
            adapterBinder = this.getAdapterBinder(NovileagueLoadingViewBinder(),
                    TermsAndConditionsBinder(),
                    RankPlayersViewBinder(),
                    HistoryNovileagueXHeaderBinder(
                            viewModel.novileagueHeaderAction,
                            autoSmoothScrollerAfterExpand
                    ),
                    HistoryNovileagueXGameBinder(),
                    HistoryNovileagueXSuperMatchBinder(),
                    HistoryNovileagueXFirstScorerBinder(),
                    EmptyHistoryRankBinder(),
                    HowItWorksEuroNovileagueBinder()
            )
        }
        binding?.novileagueRecycler?.apply {
            // The adapter is attached only once. With the item animator removed, resubmitted lists
            // are not animated.
            if (adapter == null) {
                adapter = adapterBinder
                itemAnimator = null
            }
        }
    }

    /**
     * Reads binding when invoked, not when created. smoothScrollBy(0, 200) scrolls 200 pixels
     * vertically.
     */
    private val autoSmoothScrollerAfterExpand: () -> Unit = {
        binding?.novileagueRecycler?.smoothScrollBy(0, 200)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the call in onPause; observers are set up again only in onResume.
        viewModel.stopObservation(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops observation on every pause, which is why onResume has to re-register the loading
        // and page observers.
        viewModel.stopObservation(this)
    }

    override fun onResume() {
        super.onResume()
        // Loading items replace the adapter list on every page, through the same adapter the page
        // data later uses.
        viewModel.observeLoading(viewLifecycleOwner) { adapterBinder?.submitList(it) }
        // A page outside these four cases registers only the loading observer and fetches nothing.
        when (screenEnum) {
            NoviLeaguePage.HOW_IT_WORKS -> handleHowItWorksPage()
            NoviLeaguePage.TNCS -> handleTncsPage()
            NoviLeaguePage.HISTORY -> handleHistoryPage()
            NoviLeaguePage.RANK -> handleRankPage()
            else -> Unit
        }
    }

    private fun handleRankPage() {
        viewModel.observeRankPlayers(viewLifecycleOwner) {
            binding?.let { b ->
                if (b.leaderBoardTab.visibility != View.VISIBLE) {
                    b.leaderBoardTab.run {
                        removeAllTabs()
                        visibility = View.VISIBLE
                        addTab(newTab().setText(this@NoviLeagueMainBottomSheet.context?.getString(R.string.novileague_ranking_board_per_week)).setTag(viewModel.weeklyPrizeTag))
                        addTab(newTab().setText(this@NoviLeagueMainBottomSheet.context?.getString(R.string.novileague_ranking_board_result)).setTag(viewModel.bigPrizeTag))
                    }
                }
                b.layoutUserRank.root.visibility = View.VISIBLE
                b.layoutHeader.headerLayout.visibility = View.VISIBLE
                b.layoutHeader.textHeader.text = context?.getString(R.string.noviealgue_rank)
                // The listener is added after the tabs are created, so building the tabs does not
                // call onTabSelected.
                b.leaderBoardTab.addOnTabSelectedListener(this)
                b.layoutHeader.iconClose.setOnClickListener { this.safeDismiss() }
                adapterBinder?.submitList(it)
            }
        }
        // A null ranking hides the user's row; otherwise its rank, predictions and name are filled
        // in. The rank-players observer sets the row visible again on each of its emissions.
        viewModel.observeUserRanking(viewLifecycleOwner) {
            binding?.let { b ->
                if (it == null) {
                    b.layoutUserRank.root.visibility = View.GONE
                } else {
                    b.layoutUserRank.number.text = it.ranking
                    b.layoutUserRank.score.text = it.predictions
                    b.layoutUserRank.usernameNovileague.text = it.userName
                }
            }
        }
        // The fetch is requested only after both observers are registered.
        viewModel.getRank()
    }

    private fun handleHistoryPage() {
        viewModel.observeHistory(viewLifecycleOwner) {
            binding?.let { b ->
                b.layoutHeader.headerLayout.visibility = View.VISIBLE
                // History shows the header with its own title and close button, but no tabs.
                b.leaderBoardTab.visibility = View.GONE
                b.layoutHeader.textHeader.text = context?.getString(R.string.history_novileague)
                b.layoutHeader.iconClose.setOnClickListener { this.safeDismiss() }

                adapterBinder?.submitList(it)
            }

        }
        viewModel.getPlayerHistory()
    }

    private fun handleTncsPage() {
        viewModel.observeTermsAndConditions(viewLifecycleOwner) {
            binding?.let { b ->
                b.leaderBoardTab.visibility = View.GONE
                b.layoutHeader.headerLayout.visibility = View.GONE
                // The terms page drops the header and tabs and gives the list a 10f top margin
                // instead. The list is submitted even when binding is null.
                b.novileagueRecycler.setMargins(0f, 10f, 0f, 0f)
            }
            adapterBinder?.submitList(it)
        }
        viewModel.getTermsAndConditions()
    }

    private fun handleHowItWorksPage() {
        viewModel.observeHowItWorks(viewLifecycleOwner) {
            binding?.let { b ->
                b.leaderBoardTab.visibility = View.GONE
                b.layoutHeader.headerLayout.visibility = View.GONE
                // Same layout as the terms page: no header or tabs, and a 10f top margin on the
                // list.
                b.novileagueRecycler.setMargins(0f, 10f, 0f, 0f)
            }
            adapterBinder?.submitList(it)
        }
        viewModel.getHowItWorks()
    }

    override fun onDestroy() {
        // The callback is removed before super.onDestroy, so the behavior stops calling into this
        // fragment once it is destroyed.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        super.onDestroy()
    }

    // Keeps the sheet expanded while dragged and dismisses it once hidden
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Backs up the disabled dragging: any drag that starts is set back to expanded.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // loadProperData returns a function, which is invoked with the tab's tag as a string, i.e.
        // weeklyPrizeTag or bigPrizeTag as set in handleRankPage. A null tab yields "null".
        viewModel.loadProperData().invoke(tab?.tag.toString())
    }

    /**
     * Reselecting or unselecting a tab does nothing; only a new selection reloads data.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    companion object {
        const val ARG_NOVILEAGUE_SCREEN = "ARG_NOVILEAGUE_SCREEN"
        /**
         * Evaluates to "ARG_NOVILEAGUE_SCREEN.TAG".
         */
        const val TAG = "$ARG_NOVILEAGUE_SCREEN.TAG"
        /**
         * Held in the companion, so one callback is shared by every instance of the sheet.
         */
        private var actionDismiss: ((NoviLeaguePage?) -> Unit)? = null

        @JvmStatic
        fun newInstance(args: Bundle): NoviLeagueMainBottomSheet {
            // Only the page is copied into a fresh bundle, and any other keys in args are dropped.
            // valueOf throws IllegalArgumentException if the name is missing or is not a constant.
            val bundle = Bundle()
            val noviLeaguePage = NoviLeaguePage.valueOf(args.getString(ARG_NOVILEAGUE_SCREEN)
                    ?: "")
            bundle.putEnum(ARG_NOVILEAGUE_SCREEN, noviLeaguePage)
            return NoviLeagueMainBottomSheet().apply {
                arguments = bundle
            }
        }

    }
}
