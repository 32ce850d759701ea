/*
 * Nullable value paired with optional text and integer captions, both defaulting to null.
 */
package novi.norbevel.library.account.models.limits

data class Options(
	@JvmField val value: Int?,
	@JvmField val caption: String? = null,
	@JvmField val captionInt: Int? = null
) {
	// Shows midnight as "24:00" instead of "00:00"
	fun captionWithConvertCheck(): String? {
		// Only an exact string match converts; null and other captions pass through unchanged.
		return if (caption == "00:00") {
			"24:00"
		} else {
			caption
		}
	}
}
