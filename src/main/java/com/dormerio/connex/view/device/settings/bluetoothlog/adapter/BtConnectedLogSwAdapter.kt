/*
 * Lists paired-device log entries, each with a switch and a label showing the cleaned-up pair
 * name. The list is replaced through setData or the data property, and either one redraws all
 * rows. Tapping a switch reports its row position, its checked state after the tap and the switch
 * itself to the listener from setOnCheckedChangeListener.
 */
package com.dormerio.connex.view.device.settings.bluetoothlog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.R
import com.dormerio.connex.view.device.settings.bluetoothlog.BluetoothPairLogData
import com.dormerio.lib_common.ext.removeGarbage

class BtConnectedLogSwAdapter(val context: Context) :
    RecyclerView.Adapter<BtConnectedLogSwAdapter.LightHolder>() {
    private var array: List<BluetoothPairLogData>? = null
    private var onCheckedChangeListener: ((Int, Boolean, SwitchCompat) -> Unit)? = null
    private var TAG = "BtConnectedLogAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_bt_connected, parent, false)
        return LightHolder(v)
    }

    /**
     * Returns the same list reference that was passed to setData, or null.
     */
    // Read and set as a property too.
    var data: List<BluetoothPairLogData>?
        @JvmName("dataOf") get() = getData()
        /**
         * A list that passes the MutableList cast keeps its reference; any other list is copied
         * first.
         */
        @JvmName("dataSet") set(value) { setData(value?.let { it as? MutableList ?: it.toMutableList() }) }

    fun getData(): List<BluetoothPairLogData>? {
        return array
    }

    override fun getItemCount(): Int {
        return array?.size ?: 0
    }

    override fun onBindViewHolder(holder: LightHolder, position: Int) {
        holder.contentTv.text = array?.get(position)?.pairName?.removeGarbage()
        // This is a click listener, not a checked-change listener, so the setChecked call below
        // does not fire the callback. When the callback runs, isChecked already holds the toggled
        // value.
        holder.checkedIv.setOnClickListener {
            onCheckedChangeListener?.invoke(
                position,
                holder.checkedIv.isChecked,
                holder.checkedIv
            )
        }

        // Every bind forces the switch on, so a user's change is lost whenever the row is rebound,
        // for example after setData.
        holder.checkedIv.setChecked(true)
    }

    /**
     * The list is kept by reference, so later edits to it appear only after another notify or
     * setData call.
     */
    fun setData(data: MutableList<BluetoothPairLogData>?) {
        this.array = data
        notifyDataSetChanged()
    }

    fun setOnCheckedChangeListener(listener: ((Int, Boolean, SwitchCompat) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    inner class LightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentTv: TextView = itemView.findViewById(R.id.content_tv)
        var checkedIv: SwitchCompat = itemView.findViewById(R.id.checked_iv)
    }
}
