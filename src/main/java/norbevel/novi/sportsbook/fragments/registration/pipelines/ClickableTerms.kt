/*
 * Names the two tappable legal links, each with its string key.
 */
package norbevel.novi.sportsbook.fragments.registration.pipelines

enum class ClickableTerms(val value: String) {
    PRIVACY_POLICY("PrivacyPolicy"),
    TERMS("Terms")
}
