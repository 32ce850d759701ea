package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

// set when the text watcher reports a change, cleared once the search callback has run
internal var isTextChanged=false
