package norbevel.novi.sportsbook.fragments
