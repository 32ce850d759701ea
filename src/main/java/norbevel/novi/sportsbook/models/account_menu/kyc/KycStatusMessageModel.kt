/*
 * Declares no members, so any class can implement it with nothing further required.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

interface KycStatusMessageModel {


}
