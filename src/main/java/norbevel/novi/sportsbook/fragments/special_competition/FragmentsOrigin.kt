/*
 * Lists three origins, Live, PreLive and SpecialUi, each built with an integer tag.
 */
package norbevel.novi.sportsbook.fragments.special_competition

enum class FragmentsOrigin(value: Int) {
    Live(0),
    PreLive(1),
    SpecialUi(2)
}
