/*
 * The two display states for a field: normal or error.
 */
package norbevel.novi.sportsbook.models

enum class FieldMode {
    Normal,
    Error,
}
