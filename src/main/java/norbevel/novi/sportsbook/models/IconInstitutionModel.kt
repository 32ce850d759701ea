/*
 * Wraps one nullable Int icon, exposed to Java as a plain field.
 */
package norbevel.novi.sportsbook.models

data class IconInstitutionModel(
    @JvmField val icon: Int?
)
