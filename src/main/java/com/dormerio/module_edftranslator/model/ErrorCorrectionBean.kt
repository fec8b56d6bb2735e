/*
 * Holds an integer value with a title; the choose adapter shows only the title.
 */
package com.dormerio.module_edftranslator.model

class ErrorCorrectionBean(
    var value: Int,
    var title: String) {
}
