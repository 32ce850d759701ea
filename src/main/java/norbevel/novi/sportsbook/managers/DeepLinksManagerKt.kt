package norbevel.novi.sportsbook.managers
