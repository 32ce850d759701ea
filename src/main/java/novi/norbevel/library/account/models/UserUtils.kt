package novi.norbevel.library.account.models

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class UserUtils {

    companion object {

        /**
         * Prepare and format the currency to be displayed with at most two fraction digits
         *
         * @param currency selected currency code
         * @return number format of the currency, null when invalid currency is provided
         */
        fun transformCurrency(currency: String): NumberFormat? {
            try {
                // Symbol placement and separators follow the device's default locale.
                val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
                // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
                // 4217, so the catch below turns an unknown code into a null result.
                currencyFormat.currency = Currency.getInstance(currency)
                currencyFormat.maximumFractionDigits = 2

                return currencyFormat
            } catch (e: Exception) {
                return null;
            }
        }
    }
}
