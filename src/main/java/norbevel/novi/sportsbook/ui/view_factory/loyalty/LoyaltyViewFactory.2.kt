package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyPipeLines
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyViewItem

/**
 * Turns each LoyaltyViewItem state from the pipelines into Compose UI; only Loading and Loaded
 * draw anything.
 */
class LoyaltyViewFactory(pipeLines: LoyaltyPipeLines) : BaseViewFactory<LoyaltyViewItem>(pipeLines) {

    @Composable
    override fun handleState(viewstate: ViewState<LoyaltyViewItem>) {
        // Error and any other state draw nothing, so the screen stays blank for them.
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable(
                    loadingColor = R.color.white,
                    logo = R.drawable.ic_logo_toolbar_n_dark
                )
            }
            is ViewState.Loaded -> {
                val loaded = viewstate.result
                // The whole screen is built from the single loaded result, passed down to both the
                // top bar and the body.
                initComposable(loaded)
            }
            is ViewState.Error -> {
            }
            else -> {
            }
        }
    }

    @Composable
    fun initComposable(data: LoyaltyViewItem) {

                // The gradient image is drawn first in the Box so it sits behind the Scaffold, and
                // the Scaffold and top bar stay transparent to let it show through.
                Box(modifier = Modifier.fillMaxSize()) {
                    // FillBounds stretches the gradient to the full box size without keeping its
                    // aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.ic_gradient_background),
                        contentDescription = "BG",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )

                    // The drawer state starts Open, and rememberScaffoldState keeps it across
                    // recompositions, so a drawer given to this Scaffold would show open at first.
                    val state = rememberScaffoldState(rememberDrawerState(DrawerValue.Open))
                    Scaffold(
                        scaffoldState = state,
                        topBar = {
                            TopAppBar(
                                Modifier
                                    .height(50.dp)
                                    .fillMaxWidth(),
                                backgroundColor = Color.Transparent,
                                elevation = 0.dp,
                                contentPadding = PaddingValues(0.dp),
                                content = {
                                    topBarContent(data = data)
                                }
                            )
                        },
                        backgroundColor = Color.Transparent,
                        content = { scaffoldContent(data) }
                    )

                }
    }

}
