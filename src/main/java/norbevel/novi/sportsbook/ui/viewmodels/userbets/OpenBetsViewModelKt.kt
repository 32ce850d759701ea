package norbevel.novi.sportsbook.ui.viewmodels.userbets
