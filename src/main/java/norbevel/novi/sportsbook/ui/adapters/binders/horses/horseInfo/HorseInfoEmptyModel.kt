/*
 * Carries no data; only its type selects the empty-message row.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

class HorseInfoEmptyModel()
