/*
 * Describes one feature entry with optional query and set commands and child entries, so entries
 * can nest into a tree; subclasses can override the open members.
 */
package com.dormerio.lib_connect.model

open class FunBean(
    /**
     * 当前的索引值
     */
    open var funIndex: Int = -1,

    /**
     * 功能名称
     */
    open var funName: String = "",

    /**
     * 功能可以使用的参数位
     */
    open var funValue: Int = -1,

    /**
     * 图片资源的名称，传过来的是资源文件中的id值
     */
    open var funImageName: Any = 1,

    /**
     * 标识当前功能是否已应用
     */
    open var isApplied: Boolean = false,

    open var extra: Boolean = false
) : BaseBean() {
    /**
     * 控件使用的一对图片资源名称
     */
    var widgetImage: Pair<String, String> = Pair("", "")

    /**
     * 功能查询所需的指令
     */
    var funQueryCommand: CommandBean? = null

    /**
     * 功能设置所需的指令
     */
    var funSetCommand: CommandBean? = null

    /**
     * 子功能的集合
     */
    open var childFunArray = arrayListOf<FunBean>()

    /**
     * Yields an entry whose funIndex is the given index and whose other fields keep their
     * defaults; for example, index 5 gives funValue -1 and isApplied false.
     */
    companion object {
        // Built by the index alone too (ResManager).
        operator fun invoke(index: Int) = FunBean(funIndex = index)
    }
}
