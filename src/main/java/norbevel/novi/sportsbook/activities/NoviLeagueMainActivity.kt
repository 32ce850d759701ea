/*
 * Hosts the league screens inside a single container fragment, built from a prediction challenge
 * loaded by the view model. initLayout logs an analytics event and then subscribes to the
 * challenge before requesting it. Each delivered challenge replaces the fragment in the frame.
 * render reacts only to internal server errors, with an error dialog. Error and betslip
 * observation starts in onResume and stops in onPause, so it runs only while the screen is in the
 * foreground.
 */
package norbevel.novi.sportsbook.activities

import android.os.Bundle
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.fragments.novileague.NovileagueContainerFragment
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.local.InternalServerError
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.utils.extensions.lifecycleOwner
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoviLeagueMainActivity :
    BaseActivity<NoviLeagueMainViewModel>() {

    enum class NoviLeaguePage {
        HISTORY, RANK, HOW_IT_WORKS, TNCS
    }

    companion object {
        /**
         * Tab order for the container: history 0, rank 1, how it works 2, terms 3.
         */
        const val TAB_POSITION_HISTORY = 0
        const val TAB_POSITION_RANK = 1
        const val TAB_POSITION_HOW_IT_WORKS = 2
        const val TAB_POSITION_TERMS = 3
    }

    private val analytics: NoviAnalytics by inject()
    override val viewModel: NoviLeagueMainViewModel by viewModel()

    override fun initLayout() {
        analytics.fireEvent(EVENTS.NOVILEAGUE)
        observeState()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_novileague_main_layout
    }

    private fun observeState() {
        with(viewModel) {
            observePredictionChallenge(
                this@NoviLeagueMainActivity.lifecycleOwner() ?: return
            ) {
                // replace rather than add, so each new challenge swaps out the previous fragment
                // instead of stacking a new one on top.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.noviLeagueFrameContainer,
                        NovileagueContainerFragment.newInstance(it)
                    ).commit()
            }
            // Called only after the observer is registered on the line above.
            getPredictionChallenge()
        }
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Error -> {
                // Other error types and every non-error state fall through without any visible
                // change.
                when (viewState.error) {
                    is InternalServerError -> {
                        displayErrorDialog()
                    }
                }
            }
            else -> {}
        }
    }

    override fun setCoordinators(): Array<CoordinatorTypes>? {
        // Asks the base class for the betslip and user coordinators on this screen.
        return arrayOf(
            CoordinatorTypes.BETSLIP,
            CoordinatorTypes.USER
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after super.onPostCreate, once the base class has finished its own creation steps.
        hideShowBetSlip(true)
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeErrors()
        viewModel.startObservingBetslipManager()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the two start calls in onResume so observation does not run while paused.
        viewModel.stopObservation(this)
    }

    override var toolbarType: ToolbarType = SimpleToolbar()

}
