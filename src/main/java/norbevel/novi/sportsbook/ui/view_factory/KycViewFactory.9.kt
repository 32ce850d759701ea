package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.openSansFamily

class KycViewFactory : BaseViewFactory() {

    // State accessors used by the registration input component.
    private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

    /**
     * Writing through MutableState makes any composable that read this state recompose, so call it
     * from event handlers, not during composition.
     */
    private fun writeBooleanState(
        state: MutableState<Boolean>,
        value: Boolean,
    ) {
        state.value = value
    }

    /**
     * Returns the whole TextFieldValue, so callers get the selection and composition range along
     * with the text.
     */
    private fun readTextFieldState(state: MutableState<TextFieldValue>): TextFieldValue =
        state.value

    /**
     * background and errorImage are resource IDs: background must name a color resource and
     * errorImage a drawable, or resolving them fails at runtime.
     */
    @Composable
    fun ErrorComposable(
        errorText: String,
        background: Int,
        errorImage: Int,
    ) {
        // Order matters: clip comes after padding, so the rounded 4dp corners apply to the
        // coloured area and the bottom padding stays an uncoloured gap below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The empty contentDescription makes accessibility services treat the icon as
                // decorative; the message itself is read from the Text beside it.
                Image(
                    painter = painterResource(errorImage),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    contentScale = ContentScale.Crop
                )
                // wrapContentWidth lets a short message size to its text instead of stretching
                // across the row.
                Text(
                    text = errorText,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 4.dp),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily,
                )
            }
        }
    }
}
