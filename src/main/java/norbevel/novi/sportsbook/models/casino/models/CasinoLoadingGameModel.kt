/*
 * Declares an empty class whose instances carry meaning only through their type.
 */
package norbevel.novi.sportsbook.models.casino.models

class CasinoLoadingGameModel
