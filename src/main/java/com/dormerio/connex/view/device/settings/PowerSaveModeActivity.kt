/*
 * Shows and changes the device's power-save switch and a note explaining the mode. The note comes
 * from a "power-saving-des" tag in the product table's note, which selects one of the tip strings.
 * A fallback tip is used when there is no table or the note is empty. The activity queries the
 * current mode on load, sets the switch from the reply at index 0xb1, and sends the new state each
 * time the switch is clicked.
 */
package com.dormerio.connex.view.device.settings

import com.dormerio.connex.databinding.ActivityPowerSaveModeBinding
import com.dormerio.connex.view.beans.SimpleListBean
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_resources.R

class PowerSaveModeActivity : BaseCmdActivity<ActivityPowerSaveModeBinding>(){
    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.activity_power_save_mode
    }

    /**
     * The title bar is configured only when the intent carries a SimpleListBean under "data". Its
     * start icon closes the activity.
     */
    override fun initView() {
        super.initView()
        (intent.getSerializableExtra("data") as? SimpleListBean)?.let {
            mDb.titleBar.getConfig(this)
                .setStartIv(true, false) {
                    returnConfirm()
                }
                .setTitleTv(true, getString(R.string.save_power_mode))
                .setEndTv(false, "")
                .setBottomLine(true, null)
        }
        if (ProductManager.getProductTable()==null){
            mDb.tvNote.text = getString(R.string.save_power_mode_tip_2)
        }
        // The raw note is shown first. Tag values 1, 2, 3, 4 and 6 replace it with a tip string;
        // any other value, or no tag, leaves the raw note showing.
        ProductManager.getProductTable()?.takeIf { it.note.length>0 }?.let {
            mDb.tvNote.text = it.note
            when (getTag(it.note, "power-saving-des")) {
                "1" -> {
                    mDb.tvNote.text = getString(R.string.save_power_mode_tip_1)
                }

                "2" -> {
                    mDb.tvNote.text = getString(R.string.save_power_mode_tip_2)
                }

                "3" -> {
                    mDb.tvNote.text = getString(R.string.save_power_mode_tip_3)
                }

                "4" -> {
                    mDb.tvNote.text = getString(R.string.save_power_mode_tip_4)
                }

                "6" ->{
                    mDb.tvNote.text = getString(R.string.save_power_mode_tip_6)
                }

            }
        } ?: kotlin.run {
            // Reached when there is no product table or its note is empty.
            mDb.tvNote.text = getString(R.string.save_power_mode_tip_2)
        }
    }

    override fun initData() {
        super.initData()
        // The reply to this query arrives in onCmdData and sets the switch.
        CommandManager.getInstance().queryPowerSaveMode().sendCmd()
        showLoading(true,1000)
        initEvent()
    }

    private fun initEvent(){
        mDb.sw.setOnClickListener {
            // Sends the switch's state after the click has toggled it; the reply at index 0xb1
            // then sets the switch from the device's value.
            CommandManager.getInstance().setPowerSaveMode(mDb.sw.isChecked).sendCmd()
        }
    }
    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            0xb1 -> {
                // Only a parsed value of 1 turns the switch on; any other value turns it off.
                mDb.sw.isChecked = CommandParser.getInstance().parsePowerSaveMode(commandBean) == 1
            }
        }
    }
    private fun returnConfirm() {
        finish()
    }

    /**
     * Returns the text between the opening and closing tag, or an empty string on empty content or
     * any exception.
     */
    private fun getTag(content: String, tag: String): String {
        if (content.isEmpty()) {
            return ""
        }
        return try {
            // The opening tag is the tag plus two bracket characters. For the tag
            // "power-saving-des" and the content "<power-saving-des>3</power-saving-des>", the
            // start is 0+16+2=18 and the end is 19, giving "3". A missing closing tag gives an end
            // of -1, so substring throws and the catch returns "".
            val result =
                content.substring(content.indexOf("<${tag}>") + tag.length + 2, content.indexOf("</${tag}>"))
            return result.trimMargin()
        } catch (e: Exception) {
            ""
        }
    }
}
