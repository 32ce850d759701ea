/*
 * Immutable footer state combining an optional age limit, a button state and images.
 */
package norbevel.novi.sportsbook.models.registration

data class RegistrationBottomModel(
    @JvmField val ageLimit: Int?,
    @JvmField val state: RegisterButtonState,
    @JvmField val footerImageList: List<SingleImageModel>
) {

    /**
     * Computed once from state: NORMAL or LOADING give true, and DISABLED gives false.
     */
    val isEnable: Boolean = state == RegisterButtonState.NORMAL || state == RegisterButtonState.LOADING
}
