/*
 * Lists named destinations as enum constants with no fields or behaviour of their own. Kotlin's
 * valueOf matches names exactly and case-sensitively, and ordinals follow declaration order, so
 * inserting or reordering entries changes ordinal values.
 */
package novi.norbevel.library.account.models

enum class UniversalLinksDestinationsMap {
    live,
    liveEvent,
    event,
    prelive,
    preliveEvent,
    casino,
    liveCasino,
    virtuals,
    dailyCoupon,
    giftwheel,
    noviladies,
    offers,
    casinoOffers,
    novileague,
    sharedBet,
    infoKYC,
    infoPrivacy,
    infoComplaints,
    infoAbout,
    infoSupport,
    infoTerms,
    infoPromoTerms,
    infoResponsibleGambling,
    infoRules,
    infoTaxation,
    resetPassword,
    goalmap,
    deposit,
    poker,
    login,
    kycVerification,
    betHistory,
    userAccountSettings,
    walletHistory,
    withdraw,
    casinoReturns,
    casinoHistory,
    noviGiftwheel,
    noviBattles,
    communityLeague,
    loyalty,
    casinoCalendar,
    unknown,
    /*support chat */
    liveSupport,
    casinoGame,
    /**
     * Uses a capital L, unlike prelive and preliveEvent above.
     */
    preLiveLeagues,
    preLivePopulars,
    preLiveSingleLeague,
    providers,
    casinoOffer,
    offer,
    horses
}
