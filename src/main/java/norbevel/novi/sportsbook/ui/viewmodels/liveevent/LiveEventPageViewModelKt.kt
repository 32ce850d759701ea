package norbevel.novi.sportsbook.ui.viewmodels.liveevent
