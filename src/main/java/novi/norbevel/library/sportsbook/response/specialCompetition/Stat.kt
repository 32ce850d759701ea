/*
 * One named statistic; any field, including its numeric value, may be null.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

data class Stat(val type: String?, val sysname: String?, val descriptionSysname: String?, val value: Double?)
