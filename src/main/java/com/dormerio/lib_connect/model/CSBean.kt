/*
 * Describes one function entry on top of FunBean, adding selection limits and a childFun list of
 * CSBean, so entries can nest into a tree.
 */
package com.dormerio.lib_connect.model

import java.util.ArrayList

/**
 * 功能链表
 */

data class CSBean(

    override var funIndex: Int = -1,//功能索引
    override var funName: String = "",
    override var funValue: Int = -1, //功能值
    override var isApplied: Boolean = false, //【已应用】该功能


    var chooseNeither:Boolean = false, //选单 不选

) : FunBean() {

    var minSelectCount:Int = 0 //最小选择数
    var maxSelectCount:Int = 0 //最大选择数
    /**
     * Starts empty for every instance and is not part of the constructor, so equals and copy
     * ignore it.
     */
    var childFun:ArrayList<CSBean> = arrayListOf()  //子功能

    // isApplied, set as `applied` too.
    var applied: Boolean
        /**
         * Reads and writes the same isApplied field, so the two names never differ; JvmName gives
         * Java the names appliedOf and appliedSet.
         */
        @JvmName("appliedOf") get() = isApplied
        @JvmName("appliedSet") set(value) { isApplied = value }

    /**
     * Prints childFun through each child's own toString, so deep trees give long output.
     */
    override fun toString(): String {
        return "CSBean(funIndex=$funIndex, funName='$funName', funValue=$funValue, isApplied=$isApplied, chooseNeither=$chooseNeither, minSelectCount=$minSelectCount, maxSelectCount=$maxSelectCount, childFun=$childFun)"
    }
}
