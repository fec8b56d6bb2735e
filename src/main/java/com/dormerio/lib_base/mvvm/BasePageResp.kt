/*
 * Carries one page of items with its page number, page size and total count.
 */
package com.dormerio.lib_base.mvvm

data class BasePageResp<T>(
    var list: List<T>,
    var page: Int,
    var page_rows: Int,
    var total: Int,
)
