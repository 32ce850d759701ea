/*
 * Describes a maintenance page as three string resource ids: title, description and button label.
 */
package norbevel.novi.sportsbook.models.maintenance

import norbevel.novi.sportsbook.R

sealed class MaintenancePageModel(
    open val title: Int,
    open val description: Int,
    open val buttonText: Int
) {
    /**
     * Sportsbook variant, whose default ids give sportsbook maintenance texts with the
     * go-to-casino button string.
     */
    data class SportsBookMaintenance(
        override val title: Int = R.string.sportsbook_maintenance_title,
        override val description: Int = R.string.sportsbook_maintenance_description,
        override val buttonText: Int = R.string.go_to_casino,
    ) : MaintenancePageModel(title, description, buttonText)

    /**
     * Casino variant, the mirror image: casino maintenance texts with the go-to-sportsbook button
     * string.
     */
    data class CasinoMaintenance(
        override val title: Int = R.string.casino_maintenance_title,
        override val description: Int = R.string.casino_maintenance_description,
        override val buttonText: Int = R.string.go_to_sportsbook,
    ) : MaintenancePageModel(title, description, buttonText)
}
