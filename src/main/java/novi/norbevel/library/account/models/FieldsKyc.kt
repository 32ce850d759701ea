/*
 * Groups eleven required and three optional RegisterFieldModel entries for address, tax and
 * identity data, each exposed to Java as a public field.
 */
package novi.norbevel.library.account.models

/**
 * The last three entries, document authority country code, document expiration date and ssn,
 * default to null so callers may omit them; every other entry must be passed.
 */
data class FieldsKyc (
    @JvmField val zipCode: RegisterFieldModel,
    @JvmField val city: RegisterFieldModel,

    @JvmField val streetName: RegisterFieldModel,
    @JvmField val streetNumber: RegisterFieldModel,

    @JvmField val taxId: RegisterFieldModel,
    @JvmField val curp: RegisterFieldModel,

    @JvmField val nationality : RegisterFieldModel,
    @JvmField val jobTitle: RegisterFieldModel,
    @JvmField val district: RegisterFieldModel,
    @JvmField val nationalityId: RegisterFieldModel,
    @JvmField val municipality : RegisterFieldModel,
    @JvmField val documentAuthorityCountryCode: RegisterFieldModel? = null,
    @JvmField val documentExpirationDate: RegisterFieldModel? = null,
    @JvmField val ssn: RegisterFieldModel? = null,
)
