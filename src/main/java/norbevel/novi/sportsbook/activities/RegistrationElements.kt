/*
 * Lists the registration form elements, and each one carries the lowercase string key held in
 * value.
 */
package norbevel.novi.sportsbook.activities

/**
 * Match on value, not on the constant name: TURN_OVER carries "limit_turnover" and LIMITS_OPTIONAL
 * carries "limit_optional", so these keys differ from their names.
 */
enum class RegistrationElements(val value: String) {
    EMAIL("email"),
    USERNAME("username"),
    PASSWORD("password"),
    GENDER("gender"),
    FIRSTNAME("firstname"),
    LASTNAME("lastname"),
    BIRTHDATE("birthdate"),
    CURRENCY_COUNTRY("currency_country"),
    PLACE_OF_BIRTH_COUNTRY("place_of_birth_country"),
    DOCUMENT_NUMBER("document_number"),
    DOCUMENT_NUMBER_STAND_ALONE("document_number_stand_alone"),
    CURRENCY("currency"),
    COUNTRY("country"),
    ADDRESS_NUMBER("address_number"),
    POSTAL_CITY("postal_city"),
    MOBILE("mobile"),
    OFFER("offer"),
    BONUS("bonus"),
    TNCS("tncs"),
    CPF("cpf"),
    TIN("tin"),
    STATE("state"),
    VERIFICATION("verification"),
    ADDRESS_VERIFICATION("address_verification"),
    OPT_BONUS("opt_bonus"),
    TEAM("team"),
    TEAM_REQUIRED("team_required"),
    LIMIT_DEPOSIT("limit_deposit"),
    LIMIT_LOSS("limit_loss"),
    LIMIT_TIME("limit_time"),
    TURN_OVER("limit_turnover"),
    RESPONSIBLE_GAMBLING("responsible_gambling"),
    LIMITS_OPTIONAL("limit_optional"),
    EDITABLE_OTP("editable_otp");
}
