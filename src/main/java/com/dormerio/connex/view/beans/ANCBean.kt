/*
 * Holds one noise-cancelling option as a FunBean: its index, name, value, image and applied state,
 * plus whether the None choice is selected. It also keeps a range and gain, and a fixed image id
 * for the Other option.
 */
package com.dormerio.connex.view.beans

import com.dormerio.lib_connect.model.FunBean

class ANCBean(
        override var funIndex: Int = -1,
        override var funName: String = "",
        override var funValue: Int = -1,
        override var funImageName: Any = "",
        override var isApplied: Boolean = false,

        /**
         * 是否选中 None 功能
         */
        var chooseNeither: Boolean = false

) : FunBean() {

    /**
     * These fields sit outside the constructor, so callers set them after building the bean; both
     * start at 0.
     */
    var min: Int = 0
    var max: Int = 0
    var gain: Int = 0

    /**
     * 写死的Other功能图片
     */
    var otherImgae: Int = 0

    /**
     * Text for logs covers the constructor fields plus min and max; gain and otherImgae are not
     * printed.
     */
    override fun toString(): String {
        return "ANCBean(funIndex=$funIndex, funName='$funName', funValue=$funValue, funImageName='$funImageName', isApplied=$isApplied, chooseNeither=$chooseNeither, min=$min, max=$max)"
    }
}
