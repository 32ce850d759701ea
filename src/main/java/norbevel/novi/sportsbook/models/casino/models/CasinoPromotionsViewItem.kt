/*
 * Groups promotion selections with an optional promotion list as a single view-factory model.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.compose_arch_module.ViewFactoryModel

data class CasinoPromotionsViewItem(
    val selectionPromotion: List<PromotionsSelection>,
    val promotions: List<PromotionItem>?
) :
    ViewFactoryModel
