package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.reset_password.R
import norbevel.novi.shared_module.common_views.LoadingComposable

/**
 * Renders the reset-password token request screen from the ViewState emitted by its pipelines.
 */
class ResetRequestTokenViewFactory(pipelines: ResetRequestTokenPipelines) :
    BaseViewFactory(pipelines) {

    var fromRedeemError: Boolean = false

    @Composable
    override fun handleState(viewstate: ViewState<*>) {
        // Any state other than Loading, Loaded or Error draws nothing, leaving the screen blank.
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable()
            }

            is ViewState.Loaded -> {
                // The cast throws ClassCastException if a Loaded state carries any other result
                // type, so the pipelines must only emit ResetRequestTokenViewFactoryModel here.
                InitComposable(castedData = viewstate.result as ResetRequestTokenViewFactoryModel)
            }

            is ViewState.Error -> {
                // Errors show only a full-screen red surface with no message or retry.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Red
                ) { }
            }
            else -> {}
        }
    }

    @Composable
    fun InitComposable(castedData: ResetRequestTokenViewFactoryModel) {
        // Remembered so the same requester survives recomposition; a new one each pass would lose
        // any pending bring-into-view request.
        var requester = remember { BringIntoViewRequester() }

        ScaffoldView(model = castedData, requester = requester)
    }

    @Composable
    private fun ScaffoldView(
        model: ResetRequestTokenViewFactoryModel,
        requester: BringIntoViewRequester
    ) {

        // The drawer starts Open, but this Scaffold sets no drawerContent, so nothing is drawn for
        // it.
        val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(initialValue = DrawerValue.Open))
        // The scroll state is remembered but never passed to a modifier, so the content does not
        // scroll from it.
        rememberScrollState()
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp),
                    backgroundColor = colorResource(id = R.color.colorPrimaryGreyDark),
                    content = {
                        TopCloseButton()
                    }
                )
            },
            content = {
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // maxHeight comes from the constraints the Scaffold gives its content area,
                // already excluding the 72dp top bar, so the content can size itself to the space
                // left.
                ScaffoldContentView(model = model, requester = requester, maxHeight = this@BoxWithConstraints.maxHeight)
            }}
        )
    }

    @Composable
    private fun TopCloseButton() {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            // Logo
            Image(
                painter = painterResource(id = R.drawable.ic_logo_toolbar_n),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.Center)
            )
            // Close button: signals the pipelines to finish the screen
            Row(modifier = Modifier
                .padding(end = 26.dp, bottom = 18.dp)
                .align(Alignment.BottomEnd)
                .clickable {
                    (pipelines as ResetRequestTokenPipelines).finishTapped.postValue(Unit)
                }) {
                // The clickable area is the Row, so the 4dp padding around the icon is also
                // tappable.
                Image(
                    painter = painterResource(R.drawable.close_ic),
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp)
                )
            }
        }
    }
}
