/*
 * Declares an empty class whose instances hold no data beyond their type.
 */
package norbevel.novi.sportsbook.models

class LiveEventEmptyOddsFullScreenModel
