/*
 * Validation outcomes a field can show; UNKNOWN is the initial state.
 */
package norbevel.novi.resetpasswordmodule.activities.models

enum class TextFieldValidationState{
    VALID,
    INVALID,
    UNKNOWN,
    INPUT
}
