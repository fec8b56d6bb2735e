/*
 * Immutable holder for a mode index and two more integer settings.
 */
package com.dormerio.connex.manager

data class HealthMindBean(
    val index: Int,//1->softMind 2->healthMind
    val sec: Int,
    val third: Int
)
