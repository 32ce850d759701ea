/*
 * Lists the two maintenance kinds: sportsbook and casino.
 */
package norbevel.novi.sportsbook.models.maintenance

enum class MaintenanceType {
    SPORTSBOOK,
    CASINO
}
