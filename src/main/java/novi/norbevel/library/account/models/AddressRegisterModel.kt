/*
 * Pairs optional register fields with a required address flag, both read from Java as fields.
 */
package novi.norbevel.library.account.models

public data class AddressRegisterModel(
	@JvmField val fields: RegisterFieldsModel? = null,
	@JvmField val isAddressOk: Boolean,
)
