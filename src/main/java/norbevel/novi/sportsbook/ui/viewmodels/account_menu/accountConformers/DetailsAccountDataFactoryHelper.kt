/*
 * An empty helper class; the interface it implements declares no members.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

class DetailsAccountDataFactoryHelper : DetailsAccountDataFactoryHelperConformer
