package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.CommunicationSettingsUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.PrivacySettingsUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.WithdrawalUserInput
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModelNew
import norbevel.novi.sportsbook.models.account_menu.CommunicationSettingsModel
import norbevel.novi.sportsbook.models.account_menu.ComposeCheckBoxModel
import norbevel.novi.sportsbook.models.account_menu.ExpandCollapseViewWithListOfCheckBoxes
import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel
import norbevel.novi.sportsbook.models.account_menu.WithdrawSettingsModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.LoadData
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.dp
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountManagementOptions
import novi.norbevel.library.account.models.ContactSettingsWrapperModel
import novi.norbevel.library.account.models.GdprSettingsWrapperModel
import novi.norbevel.library.account.models.Option
import novi.norbevel.library.account.models.SearchComplaintsResults
import novi.norbevel.library.account.models.UserWithdrawalsCancellationSettingsModel

open class BaseDetailsAccountsDataFactory(
) {
    private var currentIndex: Int? = null

    /**
     * For each checkbox, unsaved user input wins over the server value, and the server value wins
     * over false. Without saved input the save button stays disabled.
     */
    fun createCommunicationModel(data: ContactSettingsWrapperModel?, languageList: List<Option>?, selectedLanguage: String, userInputs: HashMap<HashmapSysnames, Any>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>) =

        (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput).let {
            val isExpand = expandViews[ExpandCollapseViewSysname.IsCommunicationSettingsExpand] ?: false
            val flowTriggered = FlowTriggered.CommunicationSettings
            val list = listOf(
                ComposeCheckBoxModel(
                    isActivated = it?.isEmailActivated ?: data?.existingModel?.email ?: false,
                    titleId = R.string.account_details_email,
                    flowTriggered = InnerFlowTriggered.Email,
                ),
                ComposeCheckBoxModel(
                    isActivated = it?.isSmsActivated ?: data?.existingModel?.sms ?: false,
                    titleId = R.string.gdpr_ContactViaSms,
                    flowTriggered = InnerFlowTriggered.SMS,
                ),
                ComposeCheckBoxModel(
                    isActivated = it?.isPhoneCallActivated ?: data?.existingModel?.phone ?: false,
                    titleId = R.string.gdpr_ContactViaPhoneCall,
                    flowTriggered = InnerFlowTriggered.PhoneCall,
                ),
            )
            // The first language option is dropped from the radio list. A missing caption or value
            // becomes an empty string.
            val drop = languageList?.map { option -> Pair(option.caption.orEmpty(), option.value.orEmpty()) }?.drop(1)
            // A language the user has picked and not yet saved takes precedence. Otherwise this is
            // the caption that equals selectedLanguage, or null when none matches.
            val userSelectedLanguage = it?.userLanguageSelection ?: languageList?.firstOrNull { it.caption == selectedLanguage }?.caption
            val success = it?.networkCallSuccess
            val message = it?.netWorkCallMessage
            val buttonState = it?.saveButtonState ?: ButtonState.STATE_DISABLED
            CommunicationSettingsModel(modelIcon = R.drawable.ic_account_communication, R.string.account_settings_contact, R.string.account_settings_contact_description, isExpand, flowTriggered, list, success, message, dataList = drop, selectedRadioButtonOption = userSelectedLanguage, buttonState = buttonState)
        }

    /**
     * This uses the same precedence as the communication model: user input first, then the GDPR
     * model, then false.
     */
    fun createAdditionalPrivacySettingsModel(data: GdprSettingsWrapperModel?, userInputs: HashMap<HashmapSysnames, Any>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>) =
        (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput).let {
            val flowTriggered = FlowTriggered.PrivacySettings
            val isExpand = expandViews[ExpandCollapseViewSysname.IsPrivacySettingsExpand] ?: false
            val buttonState = it?.saveButtonState ?: ButtonState.STATE_DISABLED
            val success = it?.networkCallSuccess
            val message = it?.netWorkCallMessage
            val list = listOf(
                ComposeCheckBoxModel(
                    isActivated = it?.isMarketProfilingActivated ?: data?.model?.profileCreation ?: false,
                    titleId = R.string.account_settings_profile_rank,
                    flowTriggered = InnerFlowTriggered.MarketingProfiling
                ),
                ComposeCheckBoxModel(
                    isActivated = it?.isCookiesActivated ?: data?.model?.socialCookies ?: false,
                    titleId = R.string.account_settings_social_media_cookies,
                    flowTriggered = InnerFlowTriggered.SocialMediaCookie
                )
            )
            ExpandCollapseViewWithListOfCheckBoxes(R.drawable.ic_account_settings, R.string.account_settings_personal_data_subtitle, R.string.account_settings_personal_data_description, isExpand, flowTriggered, list, success, message, buttonState)
        }

    /**
     * This also writes to userInputs. An existing withdrawal input gets hasTimeRemaining from the
     * new model, and nothing is written when there is no input.
     */
    fun createWithdrawSettingsModel(data: UserWithdrawalsCancellationSettingsModel?, userInputs: HashMap<HashmapSysnames, Any>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>) =
        (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput).let {
            val flowTriggered = FlowTriggered.Withdrawal
            val buttonState = it?.saveButtonState ?: ButtonState.STATE_DISABLED
            val success = it?.networkCallSuccess
            val message = it?.netWorkCallMessage
            val isExpandable = expandViews[ExpandCollapseViewSysname.IsWithdrawalExpand] ?: false
            // A missing cooloff counts as 0.0.
            val remainingCooloffValue = data?.remainingCooloff ?: 0.0
            // The withdrawal option is treated as not cancellable unless the data says it is.
            WithdrawSettingsModel(data?.isAbleToCancelWithdraws ?: false, remainingCooloffValue, flowTriggered, it?.isDisableClicked ?: false, isExpandable, success, message, buttonState)
            // Stores hasTimeRemaining in the saved withdrawal input, when there is one.
            .apply {
                (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput)?.let { withdrawalInput ->
                    userInputs[HashmapSysnames.Withdrawal] = withdrawalInput.copy(hasTimeRemaining = hasTimeRemaining)
                }
            }
        }

    fun createComplaintsModel(searchComplaintsResults: SearchComplaintsResults?) = AccountListPaginationModel().also {
        val complaintsList = mutableListOf<UserAccountListModel>()
        searchComplaintsResults?.results?.forEach { complainItem ->
            val date = complainItem.created_at?.smartCastTime(arrayOf(DateFormatType.inboxMessageDate, DateFormatType.responseLongWithoutMs), DateFormatType.longDate)
            // The top row rounds only the top corners and the bottom row rounds only the bottom
            // corners, so the four rows draw as one card.
            val category = UserAccountListModel(descriptionResource = R.string.category, description = complainItem.complaintCategory,
                corners = RoundedCornerShape(4f, 4f), color = R.color.backgroundColorItemList)
            val withdrawalDate = UserAccountListModel(descriptionResource = R.string.casino_history_date_text, description = date, corners = RoundedCornerShape(CornerSize(0.dp)), color = R.color.backgroundColorItemList)
            // The text colour depends on the status, and a null status is passed as an empty
            // string.
            val status = UserAccountListModel(descriptionResource = R.string.going, description = complainItem.status,
                corners = RoundedCornerShape(0), color = R.color.backgroundColorItemList, textColor = getColorBasedOnState(complainItem.status.orEmpty()))
            val description = UserAccountListModel(descriptionResource = R.string.description, description = complainItem.description,
                corners = RoundedCornerShape(0f, 0f, 4f, 4f), color = R.color.backgroundColorItemList, bottomPadding = 8)
            complaintsList.addAll(listOf(category, withdrawalDate, status, description))
        }
        // This replaces the list rather than appending to it. Each complaint adds four rows:
        // category, date, status and description.
        it.listOfCasinoHistory.value = complaintsList
        // The index grows by 20 on every call, so each call is treated as one further page of 20,
        // whatever was requested.
        it.currentIndex.value += 20
        // This holds the size of the latest response only, not the number of rows, which is four
        // per result.
        it.listItemsCount.value = searchComplaintsResults?.results?.size ?: 0
        // The last page is set when fewer results came back than the running index. For example,
        // 20 results against an index of 20 keeps paging, while 12 results ends it.
        it.isLastPage.value = if ((searchComplaintsResults?.results?.size ?: 0) >= it.currentIndex.value) false else true
        it.doPagination.value = false
        // The state is EMPTY only when the response had no complaints.
        it.loadData.value = if (it.listOfCasinoHistory.value.isEmpty()) LoadData.EMPTY else LoadData.LOADED
        // This keeps a copy of the index after the increment. The model itself is new on each
        // call, so its own index starts over every time.
        currentIndex = it.currentIndex.value
    }

    // Each enabled action works on the same list; the result of the last enabled action is used.
    open fun createAccountManageModel(data: AccountManagementOptions?, cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, AccountManagementFields>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>, showExtraInfoForCy: Boolean = false, addTimeOut: Boolean = true, addSelfExclusion: Boolean = true, addAccountClosure: Boolean = true) = AccountManagementModel(
        listOf(
            {_: MutableList<UserAccountListModel> -> addTimeOut } to addTimeOutAction(data, cashedChangedUserAccountManagement, expandViews, showExtraInfoForCy),
            {_: MutableList<UserAccountListModel> -> addSelfExclusion } to addSelfExclusionAction(data, cashedChangedUserAccountManagement, expandViews, showExtraInfoForCy),
            {_: MutableList<UserAccountListModel> -> addAccountClosure} to addAccountClosureAction(data, cashedChangedUserAccountManagement, expandViews),
            ).let { actions ->
                val lists = mutableListOf<UserAccountListModel>()
                // The fold returns the last enabled action's result, or null when none is enabled,
                // which then falls back to an empty list. A disabled action leaves the previous
                // result in place.
                actions.fold(null as List<UserAccountListModel>?) { result, (check, addAction) -> if (check(lists)) addAction(lists) else result }
            } ?: mutableListOf())

    /**
     * This only holds the icon and title, and either may be null.
     */
    open fun createAccountManageModelNew(icon: Int?, title: Int?)=
        AccountManagementModelNew(
            title = title,
            icon = icon,
        )
}
