package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.reset_password.R
import norbevel.novi.shared_module.extensions.getOpenSansFamily

class ResetRequestTokenViewFactory: BaseViewFactory() {

    /**
     * composable that consists of Column and some other Compose variables
     * used to render UI
     */
    @Composable
    fun MainView(model: ResetRequestTokenViewFactoryModel, requester: BringIntoViewRequester) {

        // Column represents main view of ResetRequestToken module
        // to scroll inside module use verticalScroll(rememberScrollState)
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .verticalScroll(rememberScrollState()),
        ) { // MainView

            // Column serves as container Compose variable for subviews:
            // TitleComposable(), EmailComposable() & PhoneComposable()
            Column(
                modifier = Modifier
                    .padding(start = 32.dp, top = 20.dp, end = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The scope is remembered across recompositions and is shared by the email and
                // phone fields, so their bring-into-view requests run in the same
                // composition-bound scope and are cancelled when MainView leaves composition.
                val coroutineScope = rememberCoroutineScope()

                // If fromRedeemError flag is true will display Error View
                // to informing user to go back and select another option
                if (fromRedeemError) {
                    redeemError()
                }
                // Reset Token View Title
                TitleComposable()

                // This subtitle always shows, even when neither the email nor the phone model is
                // present.
                Text(
                    modifier = Modifier.padding(top = 3.dp),
                    text = stringResource(R.string.reset_pass_fields_title_reset_pass),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = getOpenSansFamily(),
                    color = colorResource(id = R.color.colorPrimaryGreyDark)
                )

                // If emailInputModel exists pass it in EmailComposable()
                // to construct labeled email field
                if (model.emailInputModel != null) {
                    // The null check and the !! read the property twice. The !! only holds while
                    // emailInputModel is not changed between the check and the call.
                    EmailComposable(model.emailInputModel!!, requester, coroutineScope)
                }

                // If phoneInputModel exists pass it in PhoneComposable()
                // to construct labeled phone field
                if (model.phoneInputModel != null) {
                    PhoneComposable(model.phoneInputModel!!, requester, coroutineScope)
                }

                // Without a buttonModel the whole Row is skipped, so its 32.dp top padding leaves
                // no gap under the fields.
                if (model.buttonModel != null) {
                    Row(
                        modifier = Modifier.padding(top = 32.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        ButtonLayout(buttonModel = model.buttonModel!!)
                    }
                }
            }
        }
    }

    /**
     * fromRedeemError is private and starts false, and nothing shown assigns it, so the error view
     * renders only if another member of this class sets the flag before MainView composes.
     */
    private var fromRedeemError: Boolean = false
        set(value) {
            field = value
            // isShowErrorView is kept as the inverse of fromRedeemError on every assignment.
            // Setting the flag to true sets isShowErrorView to false, so the two must not be
            // assigned separately.
            isShowErrorView = !field
        }

}
