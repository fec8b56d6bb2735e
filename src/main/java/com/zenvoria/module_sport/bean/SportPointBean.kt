/*
 * Wraps a Point with an isRunning flag and is marked Serializable.
 */
package com.zenvoria.module_sport.bean

import java.io.Serializable

data class SportPointBean(
    val isRunning: Boolean,
    val point: Point
): Serializable
