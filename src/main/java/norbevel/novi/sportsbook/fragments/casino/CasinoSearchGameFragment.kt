/*
 * Shows a full-screen search dialog for casino games and hands the chosen game to the host
 * activity. Each edit of the search box goes to CasinoSearchViewModel.textInput, and onResume
 * calls showData. The view model's Loaded state fills a three-column grid and a result counter.
 * Tapping a game posts its sysname and the dialog's game type to the activity-shared
 * CasinoGameViewModel, then dismisses. If that sysname matches the picture-in-picture game, the
 * user must confirm first.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseDialogFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.CasinoSearchGameFragmentBinding
import norbevel.novi.sportsbook.dialogs.CasinoPipInfoDialog
import norbevel.novi.sportsbook.managers.PipManager
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoGameBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoLoadingGameBinder
import norbevel.novi.sportsbook.ui.viewmodels.activities.CasinoGameViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoSearchViewModel
import norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog.CasinoPipSameGameAlreadyActiveConformerImpl
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class CasinoSearchGameFragment :BaseDialogFragment<CasinoSearchViewModel>() {

    /**
     * The view model is created on first access to viewModel, not at construction.
     */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        getViewModel<CasinoSearchViewModel>()
    }
    override val viewModel: CasinoSearchViewModel  by viewModelDelegate
    private val viewModelWebDelegate = lazy(LazyThreadSafetyMode.NONE){
        // Koin's shared view model is scoped to the host activity, so the open request posted here
        // is seen by the activity and not just this dialog.
        getSharedViewModel<CasinoGameViewModel>()
    }
    internal val viewModelWeb: CasinoGameViewModel  by viewModelWebDelegate
    /**
     * Lives on the fragment, not the view, so the same adapter and its list outlive view
     * recreation until the fragment itself is gone.
     */
    private var mainAdapterBinder: AdapterBinder? = null

    private var binding: CasinoSearchGameFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CasinoSearchGameFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later binding access uses safe calls, so renders or clicks arriving after the view
        // is destroyed do nothing.
        binding = null
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {

            }
            is ViewState.Error -> {

            }
            is ViewState.Loaded<*> -> {
                (viewState.result as? List<*>)?.let {
                    // Results that are not a List are ignored; for example, a Loaded list of 12
                    // games fills the grid and shows "12" in the counter.
                    mainAdapterBinder?.submitList(it)
                    binding?.count?.text =  it.size.toString()
                }
            }
            else -> {
            }
        }
    }

    override fun initLayout(view: View) {
        initMainAdapter()
    }

    private fun initMainAdapter() {
        // Created only once per fragment; the binder order is loading, game, then loading-game
        // placeholder.
        if (mainAdapterBinder == null) mainAdapterBinder = getAdapterBinder(
            LoadingBinder(),
            CasinoGameBinder(openNormalGame()),
            CasinoLoadingGameBinder()
        )
        // The adapter and layout manager are set only when missing, so an attached grid keeps its
        // state.
        if (binding?.recyclerMain?.adapter == null)
            binding?.recyclerMain?.adapter = mainAdapterBinder
        if (binding?.recyclerMain?.layoutManager == null) {
            binding?.recyclerMain?.layoutManager = GridLayoutManager(context, 3)
            binding?.recyclerMain?.disableChangeAnimation()
        }
        binding?.backBtn?.setSafeOnClickListener {
            safeDismiss()
        }

        setUpSearch()
    }

    /**
     * Returns a click lambda held by CasinoGameBinder, so the game type is read from arguments
     * again on each tap.
     */
    private fun openNormalGame() = { model: GameDemoBottomSheetModel?
        ->
        val game = arguments?.let {
            val gameTypeName = it.getString(CASINO_GAME_TYPE) ?: ""
            // The type name is stored by newInstance; game stays null only when there are no
            // arguments, and GAME_EXTRA is used below in that case.
            CasinoGameViewModel.CASINO_GAME.valueOf(gameTypeName)
        }
        // The same game is already running in picture-in-picture: confirm before closing it
        if (model?.sysname?.lowercase(Locale.ROOT) == PipManager.pipGameSysName?.lowercase(
                Locale.ROOT
            )
        ) {
            // On confirmation the picture-in-picture activity is finished before the new open
            // request is posted, and the dialog closes last.
            this.showCasinoPipInfoDialog {
                PipManager.finishCurrentPipActivity()
                viewModelWeb.postSysnameGameOpen(
                    Pair(
                        model?.sysname.orEmpty(),
                        game ?: CasinoGameViewModel.CASINO_GAME.GAME_EXTRA
                    )
                )
                safeDismiss()
            }
        } else {
            viewModelWeb.postSysnameGameOpen(Pair(model?.sysname.orEmpty(), game ?: CasinoGameViewModel.CASINO_GAME.GAME_EXTRA))
            safeDismiss()
        }
    }

    private fun showCasinoPipInfoDialog(callback: () -> Unit) {

        CasinoPipInfoDialog().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "CASINO.PIP_DIALOG_MODEL",
                    CasinoPipSameGameAlreadyActiveConformerImpl().getDialogData()
                )
            }
            submitCallback = { callback() }
            // With no activity the dialog is not shown, so the callback never runs and the search
            // stays open.
            show(this@CasinoSearchGameFragment.activity?.supportFragmentManager ?: return, null)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.showData()
    }

    private fun setUpSearch() {
        // Focus and an implicit keyboard request are made together, so typing can start at once.
        binding?.searchEditext?.requestFocus()
        binding?.searchEditext?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                // The whole current text is sent after each change, not just the changed
                // characters.
                viewModel.textInput(text.toString())
            }
        })
        val imm: InputMethodManager? =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.showSoftInput(binding?.searchEditext, InputMethodManager.SHOW_IMPLICIT)
    }
    private fun removeSearchFocus() {
        val imm: InputMethodManager? =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // Without a window token, the method returns early and leaves the text uncleared.
      val binder : IBinder =  binding?.searchEditext?.windowToken ?: return
        imm?.hideSoftInputFromWindow(binder, 0)
        binding?.searchEditext?.text?.clear()
    }
    override val layoutRes: Int
        get() = R.layout.casino_search_game_fragment

    override fun getTheme(): Int {
        // Makes the dialog cover the whole screen.
        return R.style.FullScreenDialog
    }

    companion object {
        private const val  CASINO_GAME_TYPE = "CASINO_GAME_TYPE"

        @JvmStatic
        fun newInstance(activity: FragmentActivity, type: CasinoGameViewModel.CASINO_GAME) : CasinoSearchGameFragment {

            // The same tag is used later in show, so it is the key for finding an earlier instance
            // of this dialog.
            val ft =  activity.supportFragmentManager.popIfExists("CasinoSearchGameFragment")
            // Putting the transaction on the back stack lets back navigation pop the dialog.
            ft .addToBackStack(null)

            return CasinoSearchGameFragment().apply {
                arguments = Bundle().apply {
                    // Read back in openNormalGame as a string and converted with valueOf.
                    this.putEnum(CASINO_GAME_TYPE, type)
                }
                // DialogFragment.show with a transaction adds the dialog and commits, so the
                // returned instance is already showing.
                show(ft,"CasinoSearchGameFragment")
            }
        }
    }

}
