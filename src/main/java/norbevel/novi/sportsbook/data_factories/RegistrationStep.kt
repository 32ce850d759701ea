package norbevel.novi.sportsbook.data_factories

/**
 * UNDEFINED stands for any step not matched by the others.
 */
enum class RegistrationStep {
    ONE, // first registration screen
    TWO, // second registration screen
    THREE, // third registration screen
    OTP_VERIFICATION, // otp verification
    UNDEFINED // a possible unknown case
}
