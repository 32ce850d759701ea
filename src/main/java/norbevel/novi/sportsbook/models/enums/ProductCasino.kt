/*
 * Three casino product constants: Casino, LiveCasino and Virtuals.
 */
package norbevel.novi.sportsbook.models.enums

enum class ProductCasino {
    Casino,
    LiveCasino,
    Virtuals

}
