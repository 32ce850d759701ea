/*
 * Declares an empty class with no members, parameters or supertype.
 */
package norbevel.novi.sportsbook.ui.binders.static_

class StaticOpenBetsBetBuilderItemBinder
