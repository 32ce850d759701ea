/*
 * Three odds-change policies; each type string equals its constant's name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class OddsChangeStrategy(val type:String){
    AcceptAny("AcceptAny"),
    AcceptHigher("AcceptHigher"),
    Reject("Reject"),
}
