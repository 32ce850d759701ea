/*
 * Names the three origins that decide how the share prompt is configured.
 */
package norbevel.novi.sportsbook.fragments

enum class PromptTriggerSource { SHAREBET, REBET, DEEP_LINK_ADD }
