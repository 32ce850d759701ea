/*
 * Carries verification data: a mobile number, per-channel verified flags, banner and message
 * strings, errors and an overall success flag.
 */
package novi.norbevel.library.account.models

/**
 * Every property is mutable and nullable; the Boolean flags default to false and the others to
 * null, so a no-argument instance is valid.
 */
data class VerificationModelData(
    @JvmField var bannerSrc: String? = null,
    @JvmField var mobileNumber: String? = null,
    @JvmField var mobileVerification: Boolean? = false,
    @JvmField var emailVerification: Boolean? = false,
    @JvmField var infoMessage: String? = null,
    @JvmField var genericErrorMessage: String? = null,
    @JvmField var emailErrorMessage: String? = null,
    @JvmField var mobileErrorMessage: String? = null,
    @JvmField var errors: Errors? = null,
    @JvmField var success: Boolean? = false
)
