/*
 * Carries every answer of a single-step registration form as one value. Every field is nullable,
 * including the nested birth date and newsletter preferences, so code that reads it must handle
 * absent entries.
 */
package novi.norbevel.library.account.request.register

data class RegisterSingleStepData(
    val email:                     String?,
    val password:                  String?,
    val gender:                    Boolean?,
    val firstname:                 String?,
    val username:                  String?,
    val lastname:                  String?,
    val dateOfBirth:               RegisterSingleStepBirthData?,
    val phoneCode:                 String?,
    val mobileNumber:              String?,
    val promoCode:                 String?,
    val tin:                       String?,
    val bonus:                     RegisterSingleStepNewsletterPreferencesData?,
    val currencyId:                String?,
    val countryId:                 String?
)
