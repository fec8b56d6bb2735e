/*
 * Maps a position px to a display label chosen by index, using the shared resource-string lookup;
 * p1v to p4v are only stored here.
 */
package com.dormerio.lib_connect.model

import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_resources.R

data class BeepNewBean2 (
    var index: Int,
    var p1v:Int,
    var p2v:Int ? =null,
    var p3v:Int ?=null,
    var p4v:Int  ?=null,

    ){
    fun getName(px :Int) :String {
        return  when(index){
            // Index 3 has two labels: px 1 gives the connection tone and any other px the max
            // prompt volume.
            3 -> if (px ==1 ) getResString(R.string.bluetooth_connection_tone) else getResString(R.string.max_prompt_volume)
            // Index 6 adds a third label for any px other than 1 or 2, for example px 3.
            6-> when(px ){
                1 ->getResString(R.string.bluetooth_connection_tone)
                2 ->getResString(R.string.max_prompt_volume)
                else -> getResString(R.string.beep_bt_tws)
            }
            else -> getResString(R.string.bluetooth_connection_tone)
        }

    }
}
