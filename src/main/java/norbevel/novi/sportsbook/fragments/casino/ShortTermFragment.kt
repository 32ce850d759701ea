/*
 * Shows a Compose screen of short-term casino promotions, drawn by a view factory from
 * ShortTermViewModel's current view state. On each resume it registers lifecycle-bound observers,
 * passes the navigation sysname and source to the view model, and fetches promotions; on each
 * pause it removes the lifecycle observer. Actions from the view model go to the redirection view
 * model when the source is SportsBook and to the casino view model otherwise, both through one
 * open-game delegate. A login prompt opens the login screen and refetches promotions only after a
 * successful login.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.RedirectionAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.ShortTermViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoShortTermPromViewFactory
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import java.lang.ref.WeakReference
import novi.norbevel.library.sportsbook.request.PromotionSource
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShortTermFragment : Fragment() {

    internal val viewModel : ShortTermViewModel by viewModel()

    private val viewFactory: CasinoShortTermPromViewFactory by inject()
    private val casinoAppViewModel : CasinoAppViewModel by sharedViewModel()
    private val userViewModel: UserViewModel by sharedViewModel()
    private val redirectionAppViewModel :RedirectionAppViewModel by sharedViewModel()

    /**
     * Created on first use, which happens inside an action callback after resume, when activity is
     * set; the activity is held only through a WeakReference.
     */
    private val casinoOpenGameDelegate :  OpenCasinoActionsDelegateImp by lazy {
        OpenCasinoActionsDelegateImp(WeakReference(activity),userViewModel)
    }

    private val args by navArgs<ShortTermFragmentArgs>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setContent {
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val source = args.source

        // Runs on every resume and is paired with the removal in onPause, so the two calls must
        // stay symmetric.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observeAction(viewLifecycleOwner){
            // The source comes from the navigation args captured at resume.
            if (source == PromotionSource.SportsBook ){
                redirectionAppViewModel.onAction(
                    casinoOpenGameDelegate,
                    WeakReference(activity)
                ).invoke(it)
            }else{
                casinoAppViewModel.onAction(casinoOpenGameDelegate).invoke(it)
            }

        }
        viewModel.observePromptLoginOptIn(viewLifecycleOwner){
            activity?.run {
                ActivityRouter.gotoLoginScreen(this ) {
                    if (it == LoginActionCallBack.SUCCESS) {
                        viewModel.fetchDataPromotions()
                    }
                }
            }
        }

        viewModel.setSysnamePromotionSource(args.sysname, args.source)
        // Because this runs on every resume, returning to the screen reloads the promotions with
        // the sysname and source set just above.
        viewModel.fetchDataPromotions()

    }

    override fun onPause() {
        super.onPause()
        viewModel.removeObserverWithLifeCycle(viewLifecycleOwner)

    }

    override fun onDestroy() {
        super.onDestroy()
    }




}
