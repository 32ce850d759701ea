/*
 * Declares an empty class with no members or behaviour.
 */
package norbevel.novi.sportsbook.data_factories

class CasinoHistoryAccountDataFactory
