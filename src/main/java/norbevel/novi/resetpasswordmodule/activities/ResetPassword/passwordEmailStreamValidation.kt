package norbevel.novi.resetpasswordmodule.activities.ResetPassword

/**
 * Purpose: Notify pipeline to validate email state.
 */
internal suspend fun passwordEmailStreamValidation(factory: ResetPasswordViewFactory) {
    // postValue lets this be called from any thread. It only signals the pipeline and does no
    // validation itself.
    factory.pipelines.emailStreamValidation.postValue(Unit)
}
