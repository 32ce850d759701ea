/*
 * Declares a class with no members, so only its type carries meaning.
 */
package norbevel.novi.sportsbook.models.novileague

class NovileagueLoading
