/*
 * Mutable pair of coordinates, both starting at 0.0 until assigned.
 */
package norbevel.novi.sportsbook.models.registration

class CoordinatesRegister {

    var longtitude: Double = 0.0

    var latitude: Double = 0.0

}
