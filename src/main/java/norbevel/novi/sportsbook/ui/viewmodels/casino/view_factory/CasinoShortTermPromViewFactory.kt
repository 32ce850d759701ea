package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoShortTermPromViewItem
import norbevel.novi.sportsbook.pipelines.ShortTermPipeLines
import norbevel.novi.sportsbook.ui.composables.LoadingComposable

/**
 * Renders one short-term promotion card from the view state and routes its two taps into the
 * shared pipelines.
 */
class CasinoShortTermPromViewFactory(pipelines: ShortTermPipeLines) :
    BaseViewFactory<CasinoShortTermPromViewItem, ShortTermPipeLines>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<CasinoShortTermPromViewItem?>) {
        // Error and any other state draw nothing, so the slot collapses instead of showing a
        // message.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> ItemComposable(item = viewstate.result)
            is ViewState.Error -> {}
            else -> {}
        }
    }

    @Composable
    fun ItemComposable(item: CasinoShortTermPromViewItem?) {
        // Order matters: padding comes before clip and background, so the translucent fill and
        // rounded corners sit inside the 16dp margin.
        val modifier = Modifier
            .wrapContentHeight(Alignment.Top)
            .padding(16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.white).copy(alpha = 0.08f))

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Two nested click targets: tapping the card posts the promotion action, while the
            // inner button consumes its own tap and posts only the terms action.
            LazyColumn {
                item {
                    Column(
                        modifier = Modifier.clickable(
                            onClick = SelectedPromotionClick(this@CasinoShortTermPromViewFactory, item)
                        )
                    ) {
                        Button(onClick = TnCsClick(this@CasinoShortTermPromViewFactory, item)) {
                            ButtonCaption(item)
                        }
                    }
                }
            }
        }
    }

}
