/*
 * Shows a casino game's image, caption and provider in a bottom sheet and offers to open the game
 * either after login or in demo mode. The model travels through the fragment arguments:
 * newInstance stores it, onCreate reads it back, and initLayout binds it once the view exists.
 * Both buttons share one sequence: report analytics, open the web game screen with the model's
 * sysname, then dismiss the sheet. The login path runs that sequence only when the login callback
 * reports SUCCESS.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoGameDemoBottomSheetBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import novi.norbevel.library.sportsbook.SportsUtils

import org.koin.android.ext.android.inject

class CasinoGameDemoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so no view is held after the view is
     * destroyed, which is why every access goes through a safe call.
     */
    var binding : CasinoGameDemoBottomSheetBinding? = null
    private val gA4Analytics: GA4Analytics by inject()

    private var casinoGameModel: GameDemoBottomSheetModel? = null

    companion object {
        private const val CASINO_GAME_MODEL = "CasinoGameDemoBs.CASINO_GAME_MODEL"
        /**
         * Keeping the model in arguments rather than a field lets it survive fragment recreation,
         * because the framework restores arguments.
         */
        fun newInstance(dataModel: GameDemoBottomSheetModel) = CasinoGameDemoBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(CASINO_GAME_MODEL, dataModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        casinoGameModel = arguments?.let {
            // The typed getParcelable overload exists only from API 33; older devices use the
            // untyped form, where the safe cast turns a value of the wrong type into null instead
            // of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(CASINO_GAME_MODEL, GameDemoBottomSheetModel::class.java)
            } else {
                it.getParcelable(CASINO_GAME_MODEL) as? GameDemoBottomSheetModel
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CasinoGameDemoBottomSheetBinding.inflate(inflater,container,false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initLayout() {
        binding?.gameImage?.loadSvg(SportsUtils.getImageUrl(casinoGameModel?.imageUrl.orEmpty()))
        binding?.gameCaption?.text = casinoGameModel?.caption ?: ""
        binding?.gameProviderCaption?.text = casinoGameModel?.providerCaption.orEmpty()


        binding?.loginBtn?.setSafeOnClickListener {
            // A click while the fragment is detached from its activity does nothing.
            val currentActivity = activity ?: return@setSafeOnClickListener

            // Opens the game only once the login has succeeded
            ActivityRouter.gotoLoginScreen(currentActivity) { res ->
                if (res == LoginActionCallBack.SUCCESS) {
                    reportGameClickEvents()
                    ActivityRouter.goToWebCasinoGameActivity(activity, casinoGameModel?.sysname)
                    safeDismiss()
                }
            }

        }

        binding?.demoBtn?.setSafeOnClickListener {
            reportGameClickEvents()
            // When the model or its isDemoEnabled value is null, this falls back to true, so the
            // game opens in demo-only mode.
            ActivityRouter.goToWebCasinoGameActivity(activity, casinoGameModel?.sysname,
                demoModeOnly = casinoGameModel?.isDemoEnabled ?: true
            )
            safeDismiss()
        }

    }

    /**
     * Each event model is optional and is skipped when null, so nothing is reported if the
     * argument was missing.
     */
    private fun reportGameClickEvents() {
        casinoGameModel?.ga4DataModel?.reportEvent(gA4Analytics)
        casinoGameModel?.optiXLogEventModel?.reportEvent()
    }

    override fun getTheme(): Int {
        return R.style.CustomTransparentBottomSheetDialogThemeBinders
    }
}
