package norbevel.novi.sportsbook.models.account_menu

/*
 *  Used to store information for card
 *  at the Account Menu page.
 */
data class AccountUserNameAmountModel(
    val username: String?,
    val infoList: List<AccountInfoModel>?,
    val isValuesHided: Boolean?
)
