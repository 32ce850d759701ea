/*
 * Holds the display state of a collapsible communication settings section: a checkbox list, a
 * language spinner, two server results and the save button state. Body properties turn this state
 * into resource ids, the lazy ones computed once per instance on first read.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

data class CommunicationSettingsModel(
    val icon: Int? = null,
    val title: Int? = null,
    val titleCollapsingView: Int? = null,
    val isExpand: Boolean = false,
    val flow: DetailsAccountDataFactory.FlowTriggered? = null,
    val listOfCheckBoxes: List<ComposeCheckBoxModel> = emptyList(),
    val serverResponse: Boolean? = null,
    val serverResponseMessage: String? = null,
    val serverResponseLanguage: Boolean? = null,
    val serverResponseMessageLanguage: String? = null,
    val spinnerList: List<Pair<String, String>>? = null,
    val spinnerSelectedItem: String? = null,
    val saveButtonState: DetailsAccountDataFactory.ButtonState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED
) {

    /**
     * Gives R.string.empty as soon as any checkbox is checked, else R.string.not_set, so an empty
     * list gives not_set.
     */
    val valueText: Int by lazy {
        val element = listOfCheckBoxes.firstOrNull { checkBox->
            checkBox.isChecked
        }

        element?.run {
            R.string.empty
        }?:R.string.not_set
    }

    val valueTextColor: Int  = R.color.colorPrimaryGreyDark
    val valueTextColorExpandView: Int  = R.color.colorPrimaryGreyDark700opacity

    val hardCodeServerMessage:Int  = R.string.procces_success
    val communicationLanguageChangeTitle:Int  = R.string.account_communication_language

    /**
     * Only an explicit true gives green; false and null both give red, as with
     * serverResponseLanguage below.
     */
    val textColor:Int by lazy{
        if(serverResponse == true){
            R.color.green_bright
        }else {
            R.color.red
        }
    }

    val textColorLanguage:Int by lazy{
        if(serverResponseLanguage == true){
            R.color.green_bright
        }else {
            R.color.red
        }
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, but copy reruns init and
     * recomputes it.
     */
    var selectedValueSysname: String ?= null

    init {

        // Sysname of the spinner entry whose key matches the selected item
        val pair = spinnerList?.firstOrNull { pair ->
            pair.first == spinnerSelectedItem
        }

        // Null when spinnerList is null or no entry's first matches spinnerSelectedItem.
        selectedValueSysname = pair?.second
    }
}
