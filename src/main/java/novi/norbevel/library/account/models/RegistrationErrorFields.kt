/*
 * Pairs an error key and message with an optional code and extra data, which defaults to empty.
 */
package novi.norbevel.library.account.models

data class RegistrationErrorFields(
    @JvmField val key: String?,
    @JvmField val message: String?,
    @JvmField val errorCode: String? = null,
    @JvmField val data: List<RegistrationErrorFieldsExtraData> = listOf()
)
