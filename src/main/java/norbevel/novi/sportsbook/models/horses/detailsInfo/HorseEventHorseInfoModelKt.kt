package norbevel.novi.sportsbook.models.horses.detailsInfo
