/*
 * Serializable paging info: page number, page size and total count.
 */
package com.dormerio.lib_common.auc.pojo

import java.io.Serializable

data class Pagination(val page:Int,val pageSize:Int,val total:Int):Serializable
