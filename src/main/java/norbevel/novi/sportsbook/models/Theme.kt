/*
 * Lists the display themes: undefined, live, pre-live, hot, promo, horse and top variants.
 */
package norbevel.novi.sportsbook.models

enum class Theme {
  UNDEFINED,
  LIVE,
  PRE_LIVE,
  HOT,
  LIVE_PROMO,
  PRE_LIVE_PROMO,
  HORSES,
  PRE_LIVE_TOP
}
