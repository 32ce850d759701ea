package norbevel.novi.sportsbook.fragments.compose
