/*
 * Keeps every base default: no setup work and a null toolbar.
 */
package norbevel.novi.sportsbook.base

class NoToolbar: ToolbarType() {
}
