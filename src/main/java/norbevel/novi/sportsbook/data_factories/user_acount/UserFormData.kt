/*
 * Holds optional values entered in an account form; every field defaults to null, so callers set
 * only what they need.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

data class UserFormData(
    val accountManagementType: DetailsAccountDataFactory.FlowTriggered? = null,
    val reasonOptionSysName: String? = null,
    val durationOptionSysName: String? = null,
    val durationOptionValue: Int? = null,
    val durationOptionCaption: String? = null,
    val userPassword: String? = null

)
