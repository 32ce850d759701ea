package norbevel.novi.sportsbook.models
