package norbevel.novi.sportsbook.models.account_menu
