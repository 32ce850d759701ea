package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.runtime.Composable

import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.EmailInputModel
import norbevel.novi.resetpasswordmodule.activities.models.PhoneInputModel
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel

import kotlin.collections.emptyList

import novi.norbevel.library.account.models.RegisterOptionModel

/**
 * Preview only: builds a factory with default pipelines and fixed sample input models.
 */
@Composable
fun DefaultPreview() {
    ResetRequestTokenViewFactory(
        pipelines = ResetRequestTokenPipelines()
    ).apply {
        // Set inside apply, before InitComposable runs, so the first composition already sees it.
        this.fromRedeemError = true
    }.InitComposable(
        viewFactoryModel = ResetRequestTokenViewFactoryModel(
            emailInputModel = EmailInputModel(
                placeholder = "Email hint",
                label = "Email",
                helper = R.string.response_code
            ),
            phoneInputModel = PhoneInputModel(
                placeholder = "Phone hint",
                label = "Phone",
                helper = R.string.app_name,
                emptyList(),
                listOf(
                    RegisterOptionModel(
                        name = "brsysnane",
                        secondName = "+55",
                        diallingCode = "198",
                        nationalCode = 1,
                        prefix = ""
                    )
                ),
                null,
                "+30"
            ),
            buttonModel = ResetButtonModel(R.string.app_name, true)
        )
    )
}
