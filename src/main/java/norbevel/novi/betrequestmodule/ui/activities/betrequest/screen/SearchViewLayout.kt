/*
 * Builds the match search screen as a Compose layout. From top to bottom it shows a drag-line
 * image, a header with a back arrow, the SearchView input, and a scrollable area with the match
 * items, a hint text and a return button. User actions leave the screen only through postValue
 * calls on the pipelines object. The arrow, the button and the system back press all post the
 * BETREQUEST destination to navigationValue. The observeStateLocal extension binds a lifecycle
 * observer to the composition, so ON_START events from the host post to initSearchResults.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import norbevel.novi.betrequestmodule.R
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.compose_arch_module.theme.colorForSearch
import kotlinx.coroutines.launch

/**
 * Composable
 * Search Screen to display match list for search or selection
 * @param model value of type [BetRequestViewFactoryModel]
 * @param pipelines value of type [BetRequestPipelines]
 */
@Composable
fun SearchViewLayout(
    model: BetRequestViewFactoryModel,
    pipelines: BetRequestPipelines
) {
    // Remembered so the inner Column keeps its scroll position across recompositions.
    val state = rememberScrollState();
    // Launches from this scope are cancelled when the layout leaves the composition; the same
    // scope is shared with SearchView and ItemList.
    val coroutineScope = rememberCoroutineScope();

    val localLifecycleOwner = LocalLifecycleOwner.current
    // This runs on every recomposition, but the DisposableEffect inside registers the observer
    // only once per lifecycle instance. ON_START arrives on first display and again each time the
    // host is restarted, and initSearchResults is posted each time.
    localLifecycleOwner.lifecycle.observeStateLocal() { event ->
        if (event == Lifecycle.Event.ON_START){
            pipelines.initSearchResults.postValue(Unit)
        }
    }

    // The minimum height keeps the screen 670dp tall even when the list and hint are short.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 6.dp, end = 16.dp)
            .heightIn(min = 670.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(R.drawable.ic_line),
            contentDescription = "",
            modifier = Modifier
                .width(40.dp)
                .height(10.dp)
        )

        Row(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .align(Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        // Posts the same destination as the return button and the system back
                        // handler.
                        pipelines.navigationValue.postValue(BetRequestViewModel.BetRequestDestinations.BETREQUEST)
                    }
                },
                modifier = Modifier
                    .size(17.dp)
            ) {
                Icon(Icons.Default.ArrowBack, "")
            }
            Text(
                text = stringResource(id = R.string.betrequest_search_match),
                modifier = Modifier
                    .padding(start = 10.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        SearchView(pipelines, coroutineScope)

        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .verticalScroll(state),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {

            // Draws the current match list once per composition from the value held at that
            // moment.
            ItemList(model.matchModels.value,pipelines,coroutineScope)

            // The empty-list message appears only when there are no matches and searchedText is
            // non-null. Before any search, searchedText is null and the list is empty, so the
            // return hint is shown instead. With one or more matches, the return hint is shown
            // too.
            Text(
                text = stringResource(id = if(model.matchModels.value.isEmpty() && model.searchedText.value != null ) R.string.betrequest_empty_list else R.string.betrequest_if_there_is_no_result_return),
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 18.dp),
                color = Color.Black,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )

            Button(
                onClick = {
                    coroutineScope.launch {
                        pipelines.navigationValue.postValue(BetRequestViewModel.BetRequestDestinations.BETREQUEST)
                    }
                },
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .width(200.dp)
                    .height(36.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                ),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = colorForSearch
                )
            )
            {
                Text(
                    text = stringResource(id = R.string.betrequest_return),
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

    //custom behavior when back button pressed
    BackHandler {
        // While this layout is composed, BackHandler consumes the system back press, so it posts
        // BETREQUEST instead of using the default back behaviour. It posts directly, without the
        // coroutine used by the buttons.
        pipelines.navigationValue.postValue(BetRequestViewModel.BetRequestDestinations.BETREQUEST)
    }

}

@Preview
@Composable
fun previewSearchLayout() {
    // The preview uses no-argument instances, so it shows whatever those defaults hold.
    val model = BetRequestViewFactoryModel()
    val pipelines = BetRequestPipelines()
    SearchViewLayout(model, pipelines)
}

// Custom lifecycle observer composable function
@Composable
fun Lifecycle.observeStateLocal(
    callBack: (event: Lifecycle.Event) -> Unit
) {
    // Keyed on the receiver lifecycle: if a different lifecycle is passed, the old observer is
    // disposed and a new one is added.
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            callBack(event)
        }
        // When added to a lifecycle that is already started, LifecycleRegistry replays the events
        // up to its current state, so ON_START is delivered immediately.
        this@observeStateLocal.addObserver(observer)

        onDispose {
            // Removal on dispose stops the callback from running after the composable has left the
            // composition.
            this@observeStateLocal.removeObserver(observer)
        }
    }
}
