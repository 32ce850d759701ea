/*
 * Names two click kinds, each carrying its label text.
 */
package norbevel.novi.sportsbook.models.casino.models

enum class TypeOfClickForCasinoRealityCheck(val text: String) {
    RESET(text = "Reset"),
    CONTINUE(text = "Continue")
}
