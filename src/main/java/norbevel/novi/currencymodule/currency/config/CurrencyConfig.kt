/*
 * Formats numbers as currency strings from per-region settings: the symbol, its position, the
 * separators, a DecimalFormat pattern and an optional space. Settings come either from a
 * CurrencyModel or from a JSON asset chosen by country and language and parsed with Gson. Both
 * routes end in setData, which copies the fields and builds the cached DecimalFormat. Each
 * formatter then runs the same chain: format the number, add the space on the symbol's side, then
 * attach the symbol. A missing symbol or format makes the formatters return null.
 */
package norbevel.novi.currencymodule.currency.config

import android.content.Context
import norbevel.novi.currencymodule.currency.model.CurrencyModel
import norbevel.novi.currencymodule.currency.model.CurrencySymbolPosition
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class CurrencyConfig {

    var currencySymbol: String? = null
        private set
    var currencySymbolPosition: CurrencySymbolPosition? = null
        private set
    private var decimalSeparator: Char? = null
    private var groupingSeparator: Char? = null
    private var pattern: String? = null
    private var hasCurrencySpace: Boolean? = null

    /**
     * Rebuilt only by setData and reset by the failure path, never per call.
     */
    private var cachedDecimalFormat: DecimalFormat? = null

    companion object {

        private const val ROOT_FOLDER = "regionalCurrencyPreferences"

        /**
         * Used when the model gives no pattern.
         */
        private const val defaultCurrencyPatternFallback = "#,##0.00"

    }

    /**
     * Leaves every setting null, so the OrNull formatters return null.
     */
    constructor()

    /**
     * Settings come straight from the model; a null model still caches a fallback-pattern format
     * but leaves the symbol null.
     */
    constructor(currencyData: CurrencyModel?) {
        setData(currencyData = currencyData)
    }

    constructor(countryCode: String, language: String, context: Context?) {
        updateFromJson(countryCode, language, context)
    }

    private fun updateFromJson(
        countryCode: String,
        language: String,
        context: Context?
    ) {
        fetchDataFromJson(countryCode = countryCode, language = language, context = context)
    }

    /**
     * Returns null when no symbol is configured, when no format is cached, or when formatting
     * throws; the exception is only printed.
     */
    fun getCurrencyFormattedNumberOrNull(number: Number): String? {
        var finalValue: String? = null
        try {
            currencySymbol ?: return null

            cachedDecimalFormat?.let { nonNullFormat ->
                val intermediantValue = nonNullFormat.format(number) ?: return@let
                val secondeStepValue = setCurrencySpace(intermediantValue) ?: return@let
                finalValue = addCurrencySymbolToAmount(secondeStepValue)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalValue
    }

    fun getCurrencyFormattedNumberOrNull(stringNumber: String): String? {
        var finalValue: String? = null
        try {
            currencySymbol ?: return null

            // Parses with Kotlin's dot notation: "1234.5" and "1e3" parse, but "1,5" yields null.
            val doubleValue = stringNumber.toDoubleOrNull() ?: return null

            cachedDecimalFormat?.let { nonNullFormat ->
                val intermediantValue = nonNullFormat.format(doubleValue) ?: return@let
                val secondeStepValue = setCurrencySpace(intermediantValue) ?: return@let
                finalValue = addCurrencySymbolToAmount(secondeStepValue)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalValue
    }

    /**
     * The custom format, when given, replaces only the cached number pattern; the space and symbol
     * still come from this config.
     */
    fun getCurrencyFormattedNumberOrNull(
        stringNumber: String,
        customDecimalFormat: DecimalFormat?
    ): String? {
        var finalValue: String? = null
        try {
            currencySymbol ?: return null

            val doubleValue = stringNumber.toDoubleOrNull() ?: return null

            (customDecimalFormat ?: cachedDecimalFormat)?.let { nonNullFormat ->
                val intermediantValue = nonNullFormat.format(doubleValue) ?: return@let
                val secondeStepValue = setCurrencySpace(intermediantValue) ?: return@let
                finalValue = addCurrencySymbolToAmount(secondeStepValue)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalValue
    }

    fun getCurrencyFormattedNumberOrSelf(number: Number): String {
        val intermediantValue = getCurrencyFormattedNumberOrNull(number)
        // Without a symbol or format this falls back to toString, e.g. 12.5 gives "12.5".
        return intermediantValue ?: number.toString()
    }

    fun getCurrencyFormatedWithoutZeros(number: Number): String? {
        var finalValue: String? = null
        try {
            currencySymbol ?: return null

            // Uses default-locale symbols rather than the configured separators, and no grouping:
            // 12.50 gives "12.5" and 12.0 gives "12".
            val intermediantValue = DecimalFormat("#.##").format(number)
            val secondeStepValue = setCurrencySpace(intermediantValue)
            finalValue = addCurrencySymbolToAmount(secondeStepValue)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalValue
    }

    fun getCurrencyDecimalFormatterSymbols(): DecimalFormatSymbols? {
        // Null until a format has been cached by setData.
        return cachedDecimalFormat?.decimalFormatSymbols
    }

    private fun fetchDataFromJson(countryCode: String, language: String, context: Context?) {

        try {

            // A null context returns without touching the fields; a missing asset throws into the
            // catch below.
            val inputStream =
                context?.assets?.open(
                    toJsonFilePath(
                        ROOT_FOLDER,
                        language,
                        countryCode
                    )
                ) ?: return

            val json = inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }

            val currencyData = Gson().fromJson<CurrencyModel>(json, CurrencyModel::class.java)
            setData(currencyData)

        } catch (e: Exception) {
            // Any failure, including a bad pattern in cacheDecimalFormat, clears the symbol,
            // separators, pattern, space flag and cached format, so the formatters return null.
            setLocalVars(null)
            cachedDecimalFormat = null
            e.printStackTrace()
        }
    }

    private fun setData(currencyData: CurrencyModel?) {
        setLocalVars(currencyData)
        cacheDecimalFormat()
    }

    private fun cacheDecimalFormat() {
        // Starts from the default locale's symbols; only the separators the model supplies are
        // overridden.
        val decimalFormatSymbol = DecimalFormatSymbols()

        decimalSeparator?.let {
            decimalFormatSymbol.decimalSeparator = it
        }
        groupingSeparator?.let {
            decimalFormatSymbol.groupingSeparator = it
        }
        // Example: pattern "#,##0.00" with separators '.' and ',' formats 1234.5 as "1,234.50".
        cachedDecimalFormat = DecimalFormat(
            pattern ?: defaultCurrencyPatternFallback,
            decimalFormatSymbol
        )
    }

    private fun setLocalVars(currencyModel: CurrencyModel?) {
        this.currencySymbol = currencyModel?.currencySymbol
        this.currencySymbolPosition =
            CurrencySymbolPosition.fromString(currencyModel?.symbolPosition)
        this.decimalSeparator = currencyModel?.decimalNotation
        this.groupingSeparator = currencyModel?.groupingNotation
        this.pattern = currencyModel?.formatPattern
        this.hasCurrencySpace = currencyModel?.hasCurrencySpace
    }

    /**
     * Puts the space on the side where the symbol will go: with START, "1,234.50" becomes "
     * 1,234.50"; otherwise it becomes "1,234.50 ".
     */
    private fun setCurrencySpace(amount: String): String {
        var result = amount
        if (this.hasCurrencySpace == true) {
            result =
                if (this.currencySymbolPosition == CurrencySymbolPosition.START) " $amount" else "$amount "
        }
        return result
    }

    /**
     * Any position other than START, null included, appends the symbol; with symbol "$" and START,
     * " 1,234.50" becomes "$ 1,234.50".
     */
    private fun addCurrencySymbolToAmount(amount: String): String {
        val fullAmount: StringBuilder = StringBuilder()
        if (this.currencySymbolPosition == CurrencySymbolPosition.START) {
            fullAmount.append(this.currencySymbol)
            fullAmount.append(amount)
        } else {
            fullAmount.append(amount)
            fullAmount.append(this.currencySymbol)
        }
        return fullAmount.toString()
    }

    /**
     * Example: country "de" and language "DE" give "regionalCurrencyPreferences/de/DE-de.json".
     */
    private fun toJsonFilePath(rootFolder: String, language: String, countryCode: String): String {
        val regionCodeLowerCase = countryCode.lowercase()
        val regionCodeUpperCaseInJsonFile = countryCode.uppercase()
        val languageLowerCaseJsonFile = language.lowercase()
        return "$rootFolder/$regionCodeLowerCase/$regionCodeUpperCaseInJsonFile-$languageLowerCaseJsonFile.json"
    }

}
