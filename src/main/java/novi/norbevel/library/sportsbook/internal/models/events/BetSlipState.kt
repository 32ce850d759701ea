/*
 * Bet slip states, each paired with its wire string.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class BetSlipState(val type: String) {
	Empty("Empty"),
	Input("Input"),
	Error("Error"),
	ErrorHandling("ErrorHandling"),
	Delayed("Delayed"),
	Receipt("Receipt"),
	/**
	 * This is the only entry whose string differs from its name.
	 */
	Referral("BetReferral")
}
