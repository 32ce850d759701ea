/*
 * Declares no fields or methods, so each instance holds no data.
 */
package norbevel.novi.sportsbook.models.casino.models

class StaticSkillzTopModel
