/*
 * A question-and-answer pair, both nullable and exposed to Java as fields.
 */
package novi.norbevel.library.marketing.models

data class Faq(@JvmField val question: String?, @JvmField val answer: String?)
