/*
 * Drives a gifts and charity screen: it loads a gala promotion through a controller and a button
 * configuration from Firebase Remote Config. A dispatch group joins the two requests, so the view
 * state moves from Loading to Loaded only after both have finished. The button's state comes from
 * that configuration and a locally stored "date-username" record. Joining writes that record. The
 * class also builds iframe HTML for a video URL and supplies a fixed list of institution icons.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.IconInstitutionModel
import norbevel.novi.sportsbook.storage.LocalStorage

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import novi.norbevel.library.sportsbook.controllers.GalaPromotionCompetitionController
import novi.norbevel.library.sportsbook.controllers.GalaPromotionController
import novi.norbevel.library.sportsbook.internal.models.PromotionGala
import novi.norbevel.library.sportsbook.response.PromotionCompetitionResponse
import novi.norbevel.library.sportsbook.utils.DispatchGroup

class GiftCharityViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    /**
     * Gifts section
     */
    private val galaPromotionController by lazy { GalaPromotionController() }
    /**
     * Counts outstanding fetches. Every enter must be matched by exactly one leave, or notify
     * never fires.
     */
    private val dispatchGroupGala = DispatchGroup()
    private var dataPromotionGala: PromotionGala? = null
    private var buttonGalaData: PromotionCompetitionResponse? = null

    fun getPromotionGalaData() {
        viewState = ViewState.Loading(null)
        // Entering before subscribing and fetching keeps a quick response from calling leave
        // before the matching enter.
        dispatchGroupGala.enter()

        dispatchGroupDisposable(galaPromotionController.response) {
            dataPromotionGala = it
            dispatchGroupGala.leave()
        }
        galaPromotionController.fetchData()

        // This is the second slot, for Remote Config. Both branches of its completion listener
        // release it.
        dispatchGroupGala.enter()
        getPromotionsMenuItems()

        // Runs once both fetches have left. Either value in the pair can be null if its fetch
        // produced nothing.
        dispatchGroupGala.notify {
            viewState = ViewState.Loaded(Pair(dataPromotionGala, buttonGalaData))
        }
    }

    /**
     * Appends "?autoplay=1" to the given URL and sizes the iframe to fill the page with no
     * margins.
     */
    val constructIFrame: (String) -> String = {
        "<html><body style='margin:0;padding:0;'><iframe width=\"100%\" height=\"100%\" src=\"$it?autoplay=1\" allow=\"accelerometer; autoplay; border: none; clipboard-write; encrypted-media;\" " +
                "style=\"border:none\" allowfullscreen frameborder=\"0\"></iframe></body></html>"
    }

    fun getImageInstitutionList(): List<IconInstitutionModel> {
        return ArrayList<IconInstitutionModel>().apply {
            add(IconInstitutionModel(R.drawable.prom_animon))
            add(IconInstitutionModel(R.drawable.prom_as_aniat))
            add(IconInstitutionModel(R.drawable.prom_giatroi))
            add(IconInstitutionModel(R.drawable.prom_eliza))
            add(IconInstitutionModel(R.drawable.prom_eteria_sp))
            add(IconInstitutionModel(R.drawable.prom_kivotos))
            add(IconInstitutionModel(R.drawable.prom_xamog))
            add(IconInstitutionModel(R.drawable.prom_hatzi))
        }
    }

    private fun getPromotionsMenuItems() {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0).build()
            )
            fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    val gson = Gson()
                    // Set only on success. On failure, buttonGalaData keeps its previous value,
                    // which is null on first load.
                    buttonGalaData = gson.fromJson(
                        getString("gift_wheel"),
                        PromotionCompetitionResponse::class.java
                    )
                    dispatchGroupGala.leave()
                } else {
                    dispatchGroupGala.leave()
                }
            }
        }
    }

    fun getPromotionGalaCompetitionState(userName: String?, buttonResponse: PromotionCompetitionResponse?): Pair<PromotionButtonState, String?> {
        // Passes only when isVisible is exactly true. Null or false closes the button with no
        // text.
        return if (buttonResponse?.isVisible != null && buttonResponse.isVisible != false) {
            val date = LocalStorage.user.getPromotionGalaCompetition()
            // The record is written by joinPromotionGalaCompetition as validDateFrom, "-",
            // userName. A record "A-bob" gives a date of "A" and a user of "bob".
            val localDate = date?.split("-")?.get(0)
            val localUsername = date?.split("-")?.get(1)
            when {
                localDate == null -> Pair(PromotionButtonState.STATE_ACTIVE, buttonResponse.buttonTitle)
                // Completed only if the record belongs to the current promotion period and the
                // same user. Otherwise the user can join again.
                localDate == buttonResponse.validDateFrom -> return if (localUsername == userName) Pair(
                    PromotionButtonState.STATE_COMPLETED,
                    buttonResponse.successMessage
                )
                else Pair(PromotionButtonState.STATE_ACTIVE, buttonResponse.buttonTitle)
                else -> Pair(PromotionButtonState.STATE_ACTIVE, buttonResponse.buttonTitle)
            }
        } else {
            Pair(PromotionButtonState.STATE_CLOSED, null)
        }
    }

    /**
     * Without a url, the returned state is active with the configured title, or active with no
     * title if no configuration loaded.
     */
    fun joinPromotionGalaCompetition(userName: String?) : Pair<PromotionButtonState, String?> {
        buttonGalaData?.url?.let { url ->
            val controller = GalaPromotionCompetitionController()
            controller.initRequest(url, userName.orEmpty())
            // The request runs without waiting for its outcome. The record is stored and completed
            // is returned straight away.
            controller.fetchData()
            LocalStorage.user.setPromotionGalaCompetition(
                String.format("%s%s%s", buttonGalaData?.validDateFrom, "-", userName))
            return Pair(PromotionButtonState.STATE_COMPLETED, buttonGalaData?.successMessage)
        }
        buttonGalaData?.let {
            return Pair(PromotionButtonState.STATE_ACTIVE, it.buttonTitle)
        }
        return Pair(PromotionButtonState.STATE_ACTIVE, null)
    }
}
