/*
 * Shows the charity gala promotion and lets a logged-in user join its gift competition. initLayout
 * fills the horizontal logo list from the view model, hides the join button and requests the gala
 * data. render later receives a Loaded state holding a pair of gala and button response. It draws
 * the gala's texts, images and embedded video, keeps the button response in buttonData and shows
 * the button state worked out for the current user name. A tap either joins the competition or,
 * for a guest, opens login and afterwards redraws the button from buttonData.
 */
package norbevel.novi.sportsbook.activities

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.extensions.getAdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityGiftCharityBinding
import norbevel.novi.sportsbook.databinding.HolderIconInstitutionBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.IconInstitutionModel
import norbevel.novi.sportsbook.ui.adapters.binders.LogoItemViewHolder
import norbevel.novi.sportsbook.ui.viewmodels.GiftCharityViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PromotionButtonState
import novi.norbevel.library.sportsbook.SportsUtils
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.PromotionGala
import novi.norbevel.library.sportsbook.response.PromotionCompetitionResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The charity gala page: its texts, picture and video come from the gala promotion, the
 * institutions it supports are listed below, and a logged-in user joins the gift competition with
 * the button (whose state and text come from the remote config).
 */
class GiftCharityActivity : BaseActivity<GiftCharityViewModel>() {

    override val viewModel: GiftCharityViewModel by viewModel()
    override val binding: ActivityGiftCharityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGiftCharityBinding.inflate(layoutInflater)
    }
    override var toolbarType: ToolbarType = SimpleToolbar()

    /**
     * The last button response delivered by render; joinCompetition reads it after a login started
     * from this page to redraw the button without a new request. It stays null until the first
     * Loaded state, and then the state is worked out from null.
     */
    private var buttonData: PromotionCompetitionResponse? = null

    override fun initLayout() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val adapter: AdapterBinder = getAdapterBinder(LogoItemBinder())
        binding.recyclerView.adapter = adapter
        // The institution list is submitted once here; render never refreshes it.
        adapter.submitList(viewModel.getImageInstitutionList())
        // Hidden until render has a button state, so nothing can be tapped before the competition
        // data arrives.
        binding.clickBtnPromotion.visibility = View.GONE
        binding.clickBtnPromotion.setOnClickListener { joinCompetition() }
        // The result comes back later through render as a Loaded state.
        viewModel.getPromotionGalaData()
    }

    override fun render(viewState: ViewState) {
        // Loading and error states leave the page unchanged.
        if (viewState !is ViewState.Loaded<*>) return
        @Suppress("UNCHECKED_CAST")
        val result = viewState.result as Pair<PromotionGala?, PromotionCompetitionResponse?>
        val (gala, button) = result
        showGala(gala)
        buttonData = button
        // The button state depends on the session's user name, which is null for a guest, together
        // with the response.
        showButton(
            viewModel.getPromotionGalaCompetitionState(NoviAccountStorage.shared.userSession?.userName, button)
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showGala(gala: PromotionGala?) {
        // A null gala leaves the texts, images and video as they are.
        gala ?: return
        binding.descriptionTitle.text = gala.title
        binding.descriptionText.text = gala.description
        binding.secondTitle.text = gala.secondTitle
        binding.descriptionExtra.text = gala.secondDescription
        // Image values go through SportsUtils.getImageUrl before Coil loads them, and a null image
        // skips the load.
        gala.backgroundImage?.let { binding.backgroundImageView.load(SportsUtils.getImageUrl(it)) }
        gala.secondBackgroundImage?.let { binding.imageBackgroundWebView.load(SportsUtils.getImageUrl(it)) }
        // A null or empty video source leaves the web view unloaded; otherwise the iframe markup
        // from constructIFrame is loaded as inline HTML with JavaScript enabled.
        gala.videoSource?.takeIf { it.isNotEmpty() }?.let { video ->
            binding.videoView.settings.javaScriptEnabled = true
            binding.videoView.loadData(viewModel.constructIFrame(video), "text/html", "utf-8")
        }
    }

    private fun showButton(state: Pair<PromotionButtonState, String?>) {
        val (buttonState, text) = state
        // STATE_CLOSED hides the button and every other state shows it, but only STATE_ACTIVE
        // enables it, so any other shown state appears disabled with its text.
        binding.clickBtnPromotion.visibility =
            if (buttonState == PromotionButtonState.STATE_CLOSED) View.GONE else View.VISIBLE
        binding.clickBtnPromotion.isEnabled = buttonState == PromotionButtonState.STATE_ACTIVE
        binding.clickBtnPromotion.text = text
    }

    private fun joinCompetition() {
        // A guest is sent to login, and the join is not retried afterwards: a successful login
        // only redraws the button for the now logged-in user from buttonData, so the user taps
        // again to join.
        if (!userViewModel.isAuthenticateUser()) {
            ActivityRouter.gotoLoginScreen(this) {
                if (it == LoginActionCallBack.SUCCESS) {
                    showButton(
                        viewModel.getPromotionGalaCompetitionState(
                            NoviAccountStorage.shared.userSession?.userName, buttonData
                        )
                    )
                }
            }
            return
        }
        // joinPromotionGalaCompetition returns the new button state directly, and it is shown at
        // once.
        showButton(viewModel.joinPromotionGalaCompetition(NoviAccountStorage.shared.userSession?.userName))
    }

    /**
     * Lists the logos of the supported institutions.
     */
    private class LogoItemBinder :
        BaseItemViewBinder<IconInstitutionModel, LogoItemViewHolder>(IconInstitutionModel::class.java) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            LogoItemViewHolder(HolderIconInstitutionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(model: IconInstitutionModel, viewHolder: LogoItemViewHolder) {
            viewHolder.bind(model)
        }

        /**
         * Items are matched by icon, so two institutions with the same icon are treated as the
         * same list item when the list is diffed.
         */
        override fun areItemsTheSame(oldItem: IconInstitutionModel, newItem: IconInstitutionModel) =
            oldItem.icon == newItem.icon

        override fun areContentsTheSame(oldItem: IconInstitutionModel, newItem: IconInstitutionModel) =
            oldItem == newItem

        override fun getItemType() = R.layout.holder_icon_institution
    }
}
