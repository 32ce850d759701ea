/*
 * Lists the players passed in the arguments, grouped by position, in an expanded bottom sheet. It
 * reuses the competition sheet's layout and hides its column header. The title comes from
 * TEAM_NAME and the icon from TEAM_IMAGE_ID through SportsUtils.getImageUrl. The view model turns
 * the player list into position headers and player rows. A tapped player goes to the handler set
 * by the opener, and the sheet closes.
 */
package norbevel.novi.sportsbook.fragments.special_competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.SpecialCompetitionBottomSheetBinding
import norbevel.novi.sportsbook.ui.binders.special_competition.PlayerPositionHeaderBsBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.PlayerPositionPlayerBsBinder
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.RelatedPlayersBottomSheetViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.response.specialCompetition.TeamPlayer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The players of a team, grouped by their field position; a tap on a player opens that player's
 * statistics on the page below.
 */
class TeamPlayersBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: RelatedPlayersBottomSheetViewModel by viewModel()

    /**
     * Not part of the arguments, so it is null unless setBottomSheetClickHandler was called on
     * this instance.
     */
    private var bottomSheetClickHandler: PlayersBottomSheetClickHandler? = null

    private var binding: SpecialCompetitionBottomSheetBinding? = null

    private var adapterBinder: AdapterBinder? = null

    fun setBottomSheetClickHandler(handler: PlayersBottomSheetClickHandler) {
        bottomSheetClickHandler = handler
    }

    /**
     * If no handler is set, a tap only dismisses the sheet.
     */
    private val playerClicked: (Int) -> Unit = { playerId ->
        bottomSheetClickHandler?.itemClicked()?.invoke(playerId)
        safeDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SpecialCompetitionBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens at full height. With skipCollapsed, dragging down dismisses instead of
            // stopping at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared layout's column header has no use for a player list, so it is always hidden
        // here.
        binding?.resultsBsHeaderRowStatic?.root?.visibility = View.GONE
        binding?.resultsBsTitleStatic?.title?.text = arguments?.getString(TEAM_NAME)
        // The secondary title is always the players string, whatever the team.
        binding?.resultsBsTitleStatic?.secondaryTitle?.text = getString(R.string.players)
        // getInt returns -1 when the key is absent, and -1 means no icon is loaded. Any other
        // value, including 0, is turned into a URL and loaded.
        arguments?.getInt(TEAM_IMAGE_ID, -1)?.takeIf { it != -1 }?.let {
            binding?.resultsBsTitleStatic?.icon?.load(
                SportsUtils.getImageUrl(it),
                R.drawable.ic_place_holder_transparent,
                R.drawable.ic_place_holder_transparent
            )
        }
        binding?.dismiss?.setOnClickListener { safeDismiss() }

        // Built once per fragment instance and reused when the view is rebuilt.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                PlayerPositionHeaderBsBinder(),
                PlayerPositionPlayerBsBinder(playerClicked)
            )
        }
        binding?.bsRecyclerView?.adapter = adapterBinder

        viewModel.observe(viewLifecycleOwner) { viewState ->
            if (viewState is ViewState.Loaded<*>) {
                // The loading bar is hidden only when a Loaded state arrives.
                binding?.bottomSheetLoadingBar?.visibility = View.GONE
                adapterBinder?.submitList(viewState.result as? List<Any>)
            }
        }
        // Requested after the observer is registered. If the key is missing, getData receives
        // null.
        viewModel.getData(arguments?.getParcelableArrayList<TeamPlayer>(TEAM_PLAYERS_MODELS))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TEAM_PLAYERS_MODELS = "TEAM_PLAYERS_MODELS"
        const val TEAM_NAME = "TEAM_NAME"
        const val TEAM_IMAGE_ID = "TEAM_IMAGE_ID"
    }
}
