/*
 * Describes one registration form field: its labels, prefill value, selectable options, regex
 * rules and expected value type.
 */
package novi.norbevel.library.account.models

data class RegisterFieldModel(
    @JvmField val sysname: String = "",
    @JvmField val caption: String = "",
    @JvmField val hint: String = "",
    @JvmField val regexValidationErrorText: String = "",
    @JvmField val title: String = "",
    @JvmField val preFillValue: String? = null,
    @JvmField var options: List<RegisterOptionModel>? = emptyList(),
    @JvmField var key: String = "",
    @JvmField var regex: String = "",
    @JvmField val hintText: String = "",
    @JvmField var regexValidation: List<RegexValidation>? = emptyList(),
    @JvmField var type: Class<Any> = String::class.java as Class<Any>,
    @JvmField val isRequired: Boolean? = null,
    @JvmField val additionalInfo: String = ""
) {
    /**
     * True only for a non-null, non-empty preFillValue (null or "" gives false, "a" gives true);
     * as a body property it stays out of equals, and copy() recomputes it.
     */
    var editTextEnabled: Boolean = !(preFillValue == null || preFillValue.isEmpty())
}
