/*
 * Values sent as the stage_name parameter. Registration stages follow a step-then-action pattern,
 * where the step is credentials, personaldetails, contactdetails, pinverification or firstdeposit.
 * The action is impression, next, back, close and similar.
 */
package norbevel.novi.sportsbook.managers

enum class GA4StageName(val text: String) {
    /**
     * The only registration stage with no step part in its text.
     */
    registration_click("registration_click"),
    registration_credentials_impression("registration_credentials_impression"),
    registration_credentials_clickonbanner("registration_credentials_clickonbanner"),
    registration_credentials_next("registration_credentials_next"),
    registration_credentials_close("registration_credentials_close"),
    registration_credentials_alreadyregistered("registration_credentials_alreadyregistered"),
    registration_personaldetails_impression("registration_personaldetails_impression"),
    registration_personaldetails_clickonbanner("registration_personaldetails_clickonbanner"),
    registration_personaldetails_next("registration_personaldetails_next"),
    registration_personaldetails_back("registration_personaldetails_back"),
    registration_personaldetails_close("registration_personaldetails_close"),
    registration_contactdetails_impression("registration_contactdetails_impression"),
    registration_contactdetails_clickonbanner("registration_contactdetails_clickonbanner"),
    registration_contactdetails_next("registration_contactdetails_next"),
    registration_contactdetails_close("registration_contactdetails_close"),
    registration_contactdetails_back("registration_contactdetails_back"),
    registration_pinverification_impression("registration_pinverification_impression"),
    registration_pinverification_close("registration_pinverification_close"),
    registration_pinverification_resend("registration_pinverification_resend"),
    registration_pinverification_next("registration_pinverification_next"),
    registration_pinverification_customerservice("registration_pinverification_customerservice"),
    registration_pinverification_wrongpin_impression("registration_pinverification_wrongpin_impression"),
    registration_firstdeposit_impression("registration_firstdeposit_impression"),
    registration_firstdeposit_clickonbanner("registration_firstdeposit_clickonbanner"),
    registration_firstdeposit_next("registration_firstdeposit_next"),
    /**
     * These three send short texts that drop the banner prefix, so for example
     * non_depositor_banner_deposit_click reaches reports as just "deposit_click". That is the same
     * string as the deposit_click event name, but sent as a parameter.
     */
    non_depositor_banner_impression("impression"),
    non_depositor_banner_close("close"),
    non_depositor_banner_deposit_click("deposit_click"),
    /**
     * From here the texts keep the full non_depositor_banner prefix, matching their constant
     * names.
     */
    non_depositor_banner_kyc_click("non_depositor_banner_kyc_click"),
    non_depositor_banner_livechat_click("non_depositor_banner_livechat_click"),
    non_depositor_banner_email_click("non_depositor_banner_email_click"),
}
