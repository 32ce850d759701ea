package norbevel.novi.sportsbook.models.novileague.novileague_x
