package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel

class ResetRequestTokenViewFactory : BaseViewFactory() {

    @Composable
    fun ButtonLayout(buttonModel: ResetButtonModel) {

        Column(
                modifier = Modifier
                        .background(color = Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {

            if(!buttonModel.isVerified) {
                Row(
                        modifier = Modifier
                                .wrapContentHeight()
                                .padding(start = 20.dp, end = 20.dp),
                        Arrangement.Start,
                        Alignment.Top
                ) {
                }
            }

            // The error row is added when either error source is set, even if both turn out to
            // resolve to empty text.
            if (buttonModel.errorMessage.value != null || buttonModel.errorMessageResID.value != null) {
                Row(
                        modifier = Modifier
                                .wrapContentHeight()
                                .padding(start = 0.dp, end = 0.dp),
                        Arrangement.Start,
                        Alignment.Top
                ) {
                    // Resource text first, then the plain message text
                    var value = ""
                    if(buttonModel.errorMessageResID.value != null) {
                        // With both set, the texts are joined with no separator, e.g. resource
                        // text "Invalid" and message "code" give "Invalidcode".
                        value += stringResource(id = buttonModel.errorMessageResID.value!!)
                    }
                    if(buttonModel.errorMessage.value != null) {
                        value += buttonModel.errorMessage.value!!
                    }

                    // An empty resource string plus an empty message leaves the row empty instead
                    // of showing a blank error.
                    if (value.isNotEmpty()) {
                        ErrorComposable(value,
                                R.color.transparent,
                                R.drawable.error_message)
                    }
                }
            }
            // colorResource and stringResource must be read inside composition, which is why they
            // sit in this composable.
            var color = colorResource(id = R.color.colorPetrolDark)
            // When disabled, the petrol colour is dimmed to 40% alpha, e.g. an opaque colour
            // becomes 0.4 opaque.
            if(!buttonModel.isEnable.value){
                color = color.copy(alpha = 0.4f)
            }
            val colors = ButtonDefaults.buttonColors(backgroundColor = color)
            // Only the colour reflects isEnable. The button is always enabled, so every tap
            // reaches ButtonLayoutOnClick whatever isEnable holds.
            Button(
                    onClick = { ButtonLayoutOnClick(buttonModel, this@ResetRequestTokenViewFactory) },
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .wrapContentHeight(),
                    enabled = true,
                    elevation = null,
                    colors = colors
            ) {
                ButtonLayoutContent(buttonModel)
            }
        }
    }

    /**
     * Assigning the state value triggers recomposition of any composable that reads this state.
     */
    internal fun setEmailStateValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    internal fun setPhoneStateValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }
}
