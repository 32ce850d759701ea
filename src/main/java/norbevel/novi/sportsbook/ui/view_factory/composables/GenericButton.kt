/*
 * Draws a compact button from a GenericButtonData value: a background with 4dp rounded corners, an
 * optional 1dp border, and a centered 12sp semibold label. The caller's modifier comes first in
 * the chain, then background and border, then click handling, then 10dp padding. Because the
 * padding comes after clickable, the tap area and the coloured area both include that padding.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.openSansFamily

@Composable
fun GenericButton(
    modifier: Modifier = Modifier,
    data: GenericButtonData,
    dynamicText: String? = null,
    onClick: () -> Unit
) {
    
    // A null borderColor yields the plain Modifier, so no border is drawn. Otherwise the 1dp
    // border uses the same 4dp corner shape as the background, so the two outlines line up.
    val borderModifier = data.borderColor?.let {
        Modifier.border(
            1.dp, color = colorResource(id = it), shape = RoundedCornerShape(4.dp)
        )
    } ?: kotlin.run {
        Modifier
    }
    
    // Only the background colour takes data.alpha; the border and the text keep full opacity.
    val backgroundModifier = Modifier.background(
        color = colorResource(id = data.backgroundColor).copy(alpha = data.alpha),
        shape = RoundedCornerShape(4.dp)
    )
        .then(borderModifier)
    
    // The button always stays clickable; a disabled button just ignores the click.
    val clickableModifier = modifier
        .then(backgroundModifier)
        .clickable { if (data.isEnabled) onClick() }
        .padding(10.dp)
    
    
    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center
    ) {
        // For null or empty dynamicText, only the resource string is shown. Otherwise the text is
        // appended after one space, e.g. "Bet" and "2.5" give "Bet 2.5".
        val text =
            if (dynamicText.isNullOrEmpty()) stringResource(id = data.text) else stringResource(
                id = data.text
            ) + " " + dynamicText
        
        Text(
            text = text,
            style = TextStyle(
                color = colorResource(id = data.textColor),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily
            ),
        )
    }
}

@Preview
@Composable
fun BorderButtonPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only text is set here, so every other GenericButtonData field keeps its default. The
        // second button adds a border for comparison.
        GenericButton(data = GenericButtonData(
            text = R.string.demo
        ), onClick = {})
        
        GenericButton(data = GenericButtonData(
            text = R.string.demo,
            borderColor = R.color.colorPrimaryGreyDark
        ), onClick = {})
    }
    
}
