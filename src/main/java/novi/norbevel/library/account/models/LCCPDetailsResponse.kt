/*
 * Holds document-verification details and optional KYC fields.
 */
package novi.norbevel.library.account.models

/**
 * documentsVerification is non-null and must be passed; fields defaults to null.
 */
data class LCCPDetailsResponse(
    @JvmField val documentsVerification : DocumentVerification,
    @JvmField val fields: FieldsKyc? = null,
)
