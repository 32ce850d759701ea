package norbevel.novi.sportsbook.ui.viewmodels.registration
