package norbevel.novi.sportsbook.data_factories.user_acount

object DetailsAccountDataFactory {

    /**
     * These are the three save-button states; STATE_DISABLED is the default in
     * WithdrawalUserInput.
     */
    enum class ButtonState {
        STATE_LOADING,
        STATE_DISABLED,
        STATE_ENABLED
    }

    enum class TimePicker(){
        Hours,
        Minutes,
        OkButton,
        Clear
    }




    enum class InnerFlowTriggered(){
        Email,
        SMS,
        PhoneCall,
        MarketingProfiling,
        SocialMediaCookie,
        Daily,
        Weekly,
        Monthly,
        AccountClosure,
        NoNeed,
        SingleWagger
    }

    data class SpinnerModel(
        val selectionLimit: List<SpinnerLimit>,
        val selected: SpinnerLimit
    )

    /**
     * This has the same fields as SpinnerModel but is a separate type, so the two can't be
     * assigned to each other.
     */
    data class SpinnerModelLimits(
        val selectionLimit: List<SpinnerLimit>,
        val selected: SpinnerLimit
    )

    /**
     * Every field except saveButtonState defaults to null rather than false, so a fresh instance
     * reports "unknown" for expansion, call outcome and remaining time; the save button starts
     * disabled.
     */
    data class WithdrawalUserInput(
        val isExpanded:Boolean? = null,
        val saveButtonState: ButtonState = ButtonState.STATE_DISABLED,
        val netWorkCallMessage: String? = null,
        val networkCallSuccess: Boolean? = null,
        val isDisableClicked:Boolean?= null,
        val hasTimeRemaining: Boolean? = null,
    )
}
