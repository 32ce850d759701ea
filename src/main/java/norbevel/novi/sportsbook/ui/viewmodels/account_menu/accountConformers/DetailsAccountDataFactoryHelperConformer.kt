/*
 * Declares an interface with no members, implemented by DetailsAccountDataFactoryHelper.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

interface DetailsAccountDataFactoryHelperConformer
