package norbevel.novi.sportsbook.ui.viewmodels.casino
