/*
 * Maps a wallet action code from the transaction history to the string resource that labels it.
 * Matching is exact and case-sensitive, so "deposit" in lower case matches no branch. Null and any
 * unlisted code give R.string.empty, so every input still yields a resource id.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R

internal object WalletActionTypeResIdFunction : (String?) -> Int {
    /**
     * Most codes map to a resource of the same name. The exceptions are SBFLASHWIN, which maps to
     * Flash_Win, and VOIDSPORTSBOOKWITHDRAWBONUS, VOIDCASINOWITHDRAWBONUS and VOIDBONUS, which all
     * share R.string.VOIDBONUS.
     */
    override fun invoke(it: String?): Int =
        when (it) {
            "DEPOSIT" -> R.string.DEPOSIT
            "VOIDWITHDRAW" -> R.string.VOIDWITHDRAW
            "VOIDED" -> R.string.VOIDED
            "CASINOTAXATIONROLLBACK" -> R.string.CASINOTAXATIONROLLBACK
            "SPORTSBOOKTAXATION" -> R.string.SPORTSBOOKTAXATION
            "VOIDSPORTSBOOKWITHDRAWBONUS" -> R.string.VOIDBONUS
            "TRANSFERIN" -> R.string.TRANSFERIN
            "CASINOTAXATIONBONUSROLLBACK" -> R.string.CASINOTAXATIONBONUSROLLBACK
            "VOIDDEPOSIT" -> R.string.VOIDDEPOSIT
            "VOIDFIRSTDEPOSITBONUS" -> R.string.VOIDFIRSTDEPOSITBONUS
            "THIRDDEPOSITBONUS" -> R.string.THIRDDEPOSITBONUS
            "CASINOTAXATIONBONUS" -> R.string.CASINOTAXATIONBONUS
            "CASINOTAXATION" -> R.string.CASINOTAXATION
            "WITHDRAW" -> R.string.WITHDRAW
            "SBFLASHWIN" -> R.string.Flash_Win
            "BONUS" -> R.string.BONUS
            "SECONDDEPOSITBONUS" -> R.string.SECONDDEPOSITBONUS
            "BALANCETRANSFER" -> R.string.BALANCETRANSFER
            "TRANSFEROUT" -> R.string.TRANSFEROUT
            "FUNDSADJUST" -> R.string.FUNDSADJUST
            "SPORTSBOOKTAXATIONBONUS" -> R.string.SPORTSBOOKTAXATIONBONUS
            "FIRSTDEPOSITBONUS" -> R.string.FIRSTDEPOSITBONUS
            "VOIDCASINOBONUS" -> R.string.VOIDCASINOBONUS
            "VOIDCASINOWITHDRAWBONUS" -> R.string.VOIDBONUS
            "CASINOBONUS" -> R.string.CASINOBONUS
            "FEESREFUNDBONUS" -> R.string.FEESREFUNDBONUS
            "VOIDBONUS" -> R.string.VOIDBONUS
            // This gives the same result as the else branch, so the caller cannot tell a null code
            // from an unknown one.
            null -> R.string.empty
            else -> R.string.empty
        }
}
