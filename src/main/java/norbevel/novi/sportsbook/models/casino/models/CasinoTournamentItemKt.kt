package norbevel.novi.sportsbook.models.casino.models
