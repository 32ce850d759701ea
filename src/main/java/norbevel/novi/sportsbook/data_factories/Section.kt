package norbevel.novi.sportsbook.data_factories

/**
 * The RESEND values mark a repeated code request rather than a first verification.
 */
enum class Section {
    MOBILE, // user verification by mobile phone
    MOBILERESEND, // user verification by mobile-re.sending verification code
    EMAIL, // user verification by email
    EMAILRESEND, // user verification by email-re.sending verification code
    GENERICERROR  // any errors except from listed Enum Types
}
