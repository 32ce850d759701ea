/*
 * Declares two compile-time string constants, KYC_SUCCESS and KYC_ERROR.
 */
package norbevel.novi.sportsbook.models

const val KYC_SUCCESS = "SUCCESS"
const val KYC_ERROR = "ERROR"
