/*
 * Starts the account details fetch, then the complaints search fetch, in that order.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

suspend fun DetailsAccountViewModel.fetchAccountDataAndComplaints()
{
    acountDetailsContoller.fetchData()
    searchZendeskTicketComplainController.fetchData()
}
