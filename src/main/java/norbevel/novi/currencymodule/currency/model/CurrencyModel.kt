/*
 * Holds nullable currency formatting settings as an immutable value type.
 */
package norbevel.novi.currencymodule.currency.model

data class CurrencyModel(
    @JvmField val currencySymbol: String?,
    @JvmField val symbolPosition: String?,
    @JvmField val formatPattern: String?,
    @JvmField val decimalNotation: Char?,
    @JvmField val groupingNotation: Char?,
    @JvmField val hasCurrencySpace: Boolean?
)
