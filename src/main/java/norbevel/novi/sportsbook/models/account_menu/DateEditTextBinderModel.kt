package norbevel.novi.sportsbook.models.account_menu

/**
 * Date-field state; dateValidationResult is a nullable Triple of a nullable Boolean, Int and
 * String, and every property defaults to null.
 */
data class DateEditTextBinderModel(
    val regex: String? = null,
    val dateValidationResult: Triple<Boolean?, Int?, String?>? = null,
    val caption: String? = null,
    val localCaption: Int? = null,
    val value: String? = null
)
