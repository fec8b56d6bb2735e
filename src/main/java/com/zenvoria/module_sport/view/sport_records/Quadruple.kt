/*
 * Bundles four typed, immutable values into one serializable value; toString prints them
 * parenthesized.
 */
package com.zenvoria.module_sport.view.sport_records

import java.io.Serializable

data class Quadruple<out A, out B, out C, out T>(val first: A, val second: B, val third: C,val fourth:T) : Serializable{
    override fun toString(): String = "($first, $second, $third,$fourth)"
}
