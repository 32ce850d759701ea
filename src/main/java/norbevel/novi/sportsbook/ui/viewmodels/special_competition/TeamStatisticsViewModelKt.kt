package norbevel.novi.sportsbook.ui.viewmodels.special_competition
