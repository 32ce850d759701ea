/*
 * Holds the terms header, footer buttons and body, each wrapped in its own Compose MutableState so
 * readers recompose when that part's value changes.
 */
package norbevel.novi.sportsbook.models.terms_conditions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * copy() reuses the same MutableState holders, so setting a value through a copy also changes the
 * original.
 */
data class TermsAndConditionsViewFactoryModel (
    var titleModel: MutableState<TermsHeaderModel> = mutableStateOf(TermsHeaderModel()),
    var footerModels: MutableState<TermsButtonsModel> = mutableStateOf(TermsButtonsModel()),
    var bodyModels: MutableState<TermsHtmlModel> = mutableStateOf(TermsHtmlModel())
) : ViewFactoryModel
