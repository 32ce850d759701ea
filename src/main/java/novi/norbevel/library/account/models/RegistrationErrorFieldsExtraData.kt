/*
 * Holds three nullable strings giving extra data for a registration error field.
 */
package novi.norbevel.library.account.models

data class RegistrationErrorFieldsExtraData(val placeholderKey : String?, val type : String?, val value : String?)
