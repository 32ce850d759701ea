/*
 * Field-less marker class that is not a data class, so its instances compare by identity.
 */
package norbevel.novi.sportsbook.models.novileague

class NoDataHistoryModel
