package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.ui.view_factory.composables.CustomTextFieldWithRoundCornersAndErrorText
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal

// Lays out a spinner limit selector beside a numeric text field, with an optional error message underneath.
@Composable
private fun SpinnerWithTextField(
    limits: DetailsAccountDataFactory.SpinnerModelLimits,
    pipelines: DetailsAccountPipelines,
    internalFlow: DetailsAccountDataFactory.InnerFlowTriggered,
    externalFlow: DetailsAccountDataFactory.FlowTriggered,
    textFieldValue: String,
    textFiledCallBack: (String) -> Unit,
    errorText: String,
    errorState: Boolean,
    textFieldEnabled: Boolean,
    textAfterValue: String,
    focusLostHandler: (Unit) -> Unit,
    isSpinnerActive: Boolean
) {
    Column {
        // IntrinsicSize.Max gives the row the height of its taller child, so the spinner and the
        // text field line up even when one is taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equal weights split the width in half; the 4.dp end and start paddings add up to an
            // 8.dp gap between the two halves.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .weight(1f)
                    .padding(end = 4.dp)
            ) {
                SpinnerInputLimits(
                    limits,
                    pipelines = pipelines,
                    externalFlow = externalFlow,
                    internalFlow = internalFlow,
                    isSpinnerActive = isSpinnerActive
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 4.dp)
            ) {
                CustomTextFieldWithRoundCornersAndErrorText(
                    value = textFieldValue,
                    callBack = { textFiledCallBack(it) },
                    hint = "",
                    errorState = errorState,
                    errorTextVisible = !errorState && textFieldValue.isNotEmpty(),
                    isEnabled = textFieldEnabled,
                    textAfterValue = textAfterValue,
                    focusLostHandler = focusLostHandler,
                    keyboardType = KeyboardType.Number
                )
            }
        }

        if (errorState) {
            // The error message sits under the whole row, not just the text field, and is shown
            // only while errorState is true; when false nothing is laid out, so the row's height
            // does not change.
            TextNormal(text = errorText, textSize = 11, textColor = R.color.red)
        }
    }

}
