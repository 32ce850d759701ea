package norbevel.novi.sportsbook.fragments.registration.view_factory

/**
 * Gives every item the same null content type.
 */
val nullItemContentType: (Any?)->Any? = { null }
