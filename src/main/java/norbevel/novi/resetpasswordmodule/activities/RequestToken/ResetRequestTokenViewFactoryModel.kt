/*
 * Holds the screen's state: which input fields and button to show, the submit outcome that selects
 * the view, and a countdown text.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.resetpasswordmodule.activities.models.EmailInputModel
import norbevel.novi.resetpasswordmodule.activities.models.PhoneInputModel
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel

/**
 * submitState and counter are Compose state, so changing them recomposes their readers. Each
 * nullable model, when null, leaves its part out of the form.
 */
data class ResetRequestTokenViewFactoryModel(
    var submitState: MutableState<SubmitStatus> = mutableStateOf(SubmitStatus.None),
    var emailInputModel: EmailInputModel? = null,
    var phoneInputModel: PhoneInputModel? = null,
    var buttonModel: ResetButtonModel? = null,
    var invalidForMore : String? = null,
    var counter : MutableState<String?> = mutableStateOf("")
) : ViewFactoryModel
