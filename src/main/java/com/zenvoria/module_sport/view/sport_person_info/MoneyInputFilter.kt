package com.zenvoria.module_sport.view.sport_person_info

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through an amount as a money field takes one: digits with at most one decimal point and at
 * most two digits after it ("65.55"; "65.555", "6.5.5" and a leading "." are refused). An edit that
 * would make anything else is dropped; deleting is always let through.
 */
class MoneyInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (start == end) return null
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        return if (AMOUNT.matches(result)) null else ""
    }

    private companion object {
        val AMOUNT = Regex("""(\d+(\.\d{0,2})?)?""")
    }
}
