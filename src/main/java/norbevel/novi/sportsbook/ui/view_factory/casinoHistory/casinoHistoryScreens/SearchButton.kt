/*
 * Draws an elevated, full-width, 48dp-high card with the label "Zoeken" centred in white as a
 * tappable search button, and provides a design-time preview of it.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryAccountViewFactoryModel
import kotlinx.coroutines.launch

@Composable
fun searchButton(
    data: CasinoHistoryAccountViewFactoryModel,
    pipelines: CasinoHistoryAccountPipelines
) {
    // rememberCoroutineScope ties coroutines launched from the click handler to this composable,
    // so they are cancelled when it leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Padding comes before width and height in the modifier chain, so it sits outside the card:
    // the card spans the parent width minus 16dp and takes 48 + 10 + 6 = 64dp of vertical space.
    Card(
        modifier =
        Modifier.padding(start = 8.dp, end = 8.dp, top = 10.dp, bottom = 6.dp)
            .fillMaxWidth()
            .height(48.dp)
            .clickable(enabled = true, onClick = { coroutineScope.launch {  } }),
        border = null,
        elevation = 3.dp
    ) {
        // The box fills the whole card so the label is centred in the full 48dp area.
        Box(modifier = Modifier.fillMaxSize()) {
            Text(text = "Zoeken", color = Color.White, modifier = Modifier.align(Alignment.Center), style = TextStyle.Default.copy(fontSize = 13.sp, fontWeight = FontWeight.SemiBold))
        }
    }
}
@Preview
@Composable
fun previewButton(
) {
    // The preview builds both arguments with their no-argument constructors.
    searchButton(data = CasinoHistoryAccountViewFactoryModel(), pipelines = CasinoHistoryAccountPipelines())
}
