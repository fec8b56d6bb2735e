/*
 * Carries one page of a paged list of items of type T, with page numbers, counts and flags for
 * moving between pages.
 */
package com.dormerio.lib_common.model

data class PageResultBean<T>(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val isFirstPage:Boolean,
        val isLastPage: Boolean,
        val list: List<T>,
        val nextPage: Int,
        val pageNum: Int,
        val pageSize: Int,
        val pages: Int,
        val prePage: Int,
        val size: Int,
        val total: Int
)
