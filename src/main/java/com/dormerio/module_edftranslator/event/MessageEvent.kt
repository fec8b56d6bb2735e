/*
 * Pairs an EventType with an optional untyped payload, which is null when omitted.
 */
package com.dormerio.module_edftranslator.event

class MessageEvent(val type: EventType, val data: Any? = null)
