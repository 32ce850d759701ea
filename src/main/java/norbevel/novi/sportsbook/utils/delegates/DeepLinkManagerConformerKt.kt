package norbevel.novi.sportsbook.utils.delegates
