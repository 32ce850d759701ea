/*
 * Renders a casino daily offer from a view state: loading shows LoadingComposable, and a loaded
 * item shows a star icon beside the terms in a native TextView, followed by a tinted rounded box
 * holding the same terms as tappable Compose text. Tapping that text sets a remembered flag that
 * opens a dialog rendering the terms as HTML in a WebView. Dismissing the dialog or clicking its
 * content clears the flag. Link navigation inside the WebView is handed to UrlClickHandler, which
 * posts the URL to the pipelines instead of loading it.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoDailyOfferViewItem
import norbevel.novi.sportsbook.pipelines.CasinoDailyOfferPipeLines
import norbevel.novi.sportsbook.ui.composables.LoadingComposable

/**
 * The pipelines passed here are stored by BaseViewFactory; UrlClickHandler later reads them back
 * through this factory and casts them to CasinoDailyOfferPipeLines.
 */
class CasinoDailyOfferViewFactory(pipelines: CasinoDailyOfferPipeLines) :
    BaseViewFactory<CasinoDailyOfferPipeLines, CasinoDailyOfferViewItem>(pipelines) {


    @Composable
    override fun handleState(viewstate: ViewState<CasinoDailyOfferViewItem>) {
        // Error and any other ViewState subtype draw nothing, so a failed load leaves this area
        // empty.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> ItemComposable(viewstate.result)
            is ViewState.Error -> {}
            else -> {}
        }
    }

    @Composable
    private fun ItemComposable(data: CasinoDailyOfferViewItem) {

        // The flag is remembered for this composable's place in the composition, so it survives
        // recomposition but starts hidden again whenever the item re-enters the composition.
        val state = remember {  mutableStateOf(value = false) }

        Column(
            modifier = Modifier
                .wrapContentHeight(align = Alignment.Top)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_star_full),
                    contentDescription = "",
                    modifier = Modifier
                        .size(17.dp)
                        .padding(start = 4.dp)
                )
                // The factory lambda runs only when the view is first created, and no update
                // lambda is given, so a later change to data.tnCs does not reach this TextView.
                AndroidView(
                    factory = { context ->
                        TextView(context).apply { text = data.tnCs }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp)
                )
            }

            // Clip comes before background, so the 8% white tint is drawn inside the 4dp rounded
            // corners rather than as a square.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .wrapContentHeight()
                    .background(colorResource(R.color.white).copy(alpha = 0.08f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                LazyColumn(
                    modifier = Modifier
                        .padding(bottom = 0.dp),
                    content = {
                        item {
                            // Tapping the terms opens them in the dialog
                            Text(
                                text = data.tnCs ?: "",
                                modifier = Modifier.clickable { setDialogVisible(state, true) }
                            )
                        }
                    }
                )
            }
        }
        // Reading the flag during composition subscribes this composable to it, so each
        // setDialogVisible call recomposes and adds or removes the dialog.
        if (isDialogVisible(state)){
            Dialog(data = data.tnCs) { setDialogVisible(state, false)}
        }
    }

    /**
     * Reads the flag that ItemComposable remembers; setDialogVisible below writes it.
     */
    private fun isDialogVisible(state: MutableState<Boolean>): Boolean {
        return state.value
    }
    private fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
        state.value = visible
    }

    /**
     * Clicks that reach the Column call onDismiss, so the dialog closes on an outside dismiss
     * request and also on a tap that its content does not consume.
     */
    @Composable
    fun Dialog(
        data: String?,
        onDismiss: () -> Unit,
    ) {
        androidx.compose.ui.window.Dialog(
            onDismissRequest = onDismiss,
            content = {
                Column(modifier = Modifier.clickable { onDismiss() }) {
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                // Links are forwarded to the pipelines instead of opening in place
                                webViewClient = object : WebViewClient() {
                                    // Returning true stops the WebView from loading the URL
                                    // itself, and UrlClickHandler always returns true, so every
                                    // link navigation is cancelled and forwarded. A null request
                                    // forwards an empty string.
                                    override fun shouldOverrideUrlLoading(
                                        view: WebView?,
                                        request: WebResourceRequest?
                                    ): Boolean =
                                        UrlClickHandler(this@CasinoDailyOfferViewFactory)
                                            .invoke(request?.url?.toString())
                                }
                                // The terms are loaded as HTML with UTF-8 encoding and no base
                                // URL, and a null value loads an empty document.
                                loadDataWithBaseURL(null, data ?: "", "text/html", "UTF-8", null)
                            }
                        }
                    )
                }
            }
        )
    }
}
