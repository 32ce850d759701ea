/*
 * RenderUi lays the entries of listOfData out in one full-width row with equal gaps, and each
 * entry becomes a ProgressRing. A ring keeps its target share in remembered state keyed on the
 * model and animates toward it with animateFloatAsState. It draws the track and the filled arc on
 * a 64dp Canvas with the count text centred on top. Colours and the optional label are resource
 * ids read from the model.
 */
package norbevel.novi.sportsbook.ui.views.special_competition

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.special_competition.StatisticsProgressBarModel
import norbevel.novi.sportsbook.models.special_competition.StatisticsProgressBarModelList

/**
 * A team's results at a glance: one ring per result kind (won, drawn, lost), filled to its share
 * of the games played, with the count inside and the kind under it.
 */
@Composable
fun RenderUi(data: StatisticsProgressBarModelList) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty list draws only the row's 16dp vertical padding.
        data.listOfData.forEach { ProgressRing(it) }
    }
}

@Composable
private fun ProgressRing(model: StatisticsProgressBarModel) {
    // The ring fills from empty to its share once it is shown.
    var target by remember(model) { mutableStateOf(0f) }
    // The state starts at 0 and is moved only after the first composition, so animateFloatAsState
    // sees a change and animates; a new model resets it to 0 and fills again. The share is
    // clamped, e.g. 1.3 fills the whole ring.
    LaunchedEffect(model) { target = model.progressPercentage.coerceIn(0f, 1f) }
    val progress by animateFloatAsState(
        targetValue = target,
        animationSpec = tween(durationMillis = model.animDuration),
        label = "statisticsProgress"
    )
    val fillColor = colorResource(id = model.fillColor)
    val backgroundColor = colorResource(id = model.backgroundColor)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(64.dp), contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.size(64.dp)) {
                val stroke = Stroke(width = model.strokeWidth.dp.toPx())
                drawArc(backgroundColor, 0f, 360f, useCenter = false, style = stroke)
                // Drawn after the full track so it lies on top; -90 degrees is 12 o'clock, and
                // progress 0.5 sweeps 180 degrees to 6 o'clock.
                drawArc(fillColor, -90f, 360f * progress, useCenter = false, style = stroke)
            }
            Text(
                text = model.countText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.white)
            )
        }
        // A null subText shows no label under the ring.
        model.subText?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 12.sp,
                color = colorResource(id = R.color.white)
            )
        }
    }
}
