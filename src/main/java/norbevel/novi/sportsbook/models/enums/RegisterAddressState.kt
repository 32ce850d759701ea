/*
 * Four register-address states: INIT, AFTER_EDIT, SET and EDITING.
 */
package norbevel.novi.sportsbook.models.enums

enum class RegisterAddressState {
    INIT,
    AFTER_EDIT,
    SET,
    EDITING
}
