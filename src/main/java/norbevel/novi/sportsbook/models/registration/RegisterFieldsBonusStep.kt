/*
 * Mutable welcome bonus selection whose name, promo code and bonus all start null.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterFieldsBonusStep {

    var welcomeBonusSysName: String? = null

    var welcomeBonusPromoCode: String? = null

    var welcomeBonus: WelcomeBonus? = null
}
