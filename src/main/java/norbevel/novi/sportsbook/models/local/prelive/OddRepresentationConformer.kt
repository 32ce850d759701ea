/*
 * An empty marker type that lets different row models share one supertype.
 */
package norbevel.novi.sportsbook.models.local.prelive

interface OddRepresentationConformer
