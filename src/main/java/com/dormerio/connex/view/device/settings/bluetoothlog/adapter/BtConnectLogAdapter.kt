/*
 * Shows paired-device log entries in a RecyclerView, each row labelled with the cleaned-up pair
 * name. The list is replaced through setData or the data property, and either one redraws every
 * row. Tapping a row hands its position, MAC bytes and unmodified name to the listener from
 * setOnItemClickListener. setLoadingItem marks a single row as loading, which hides its text and
 * check icon and shows a progress bar in their place.
 */
package com.dormerio.connex.view.device.settings.bluetoothlog.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.connex.R
import com.dormerio.connex.view.device.settings.bluetoothlog.BluetoothPairLogData
import com.dormerio.lib_common.ext.removeGarbage

class BtConnectLogAdapter(val context: Context) :
    RecyclerView.Adapter<BtConnectLogAdapter.LightHolder>() {
    private var array: List<BluetoothPairLogData>? = null

    private var onItemClickListener: ((position: Int, mac: ByteArray, name: String) -> Unit)? =
        null

    private var TAG = "BtConnectLogAdapter"

    /**
     * A value of -1 means no row is loading; any index outside the list also marks none.
     */
    private var itemPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_bt_log_connected, parent, false)
        return LightHolder(v)
    }

    override fun getItemCount(): Int {
        return array?.size ?: 0
    }

    override fun onBindViewHolder(holder: LightHolder, position: Int) {
        // The label uses removeGarbage, but the click callback below passes the raw pairName.
        holder.contentTv.text = array?.get(position)?.pairName?.removeGarbage()
        // The position is captured at bind time, which holds because every data or loading change
        // triggers a full rebind.
        holder.root.setOnClickListener {
            onItemClickListener?.invoke(
                position,
                array!![position].mac, array!![position].pairName
            )
        }

        Log.i(TAG, "itemPosition:${itemPosition} ,")
        if (position == itemPosition) {
            holder.disTv.visibility = View.INVISIBLE
            holder.cIv.visibility = View.INVISIBLE
            holder.pb.visibility = View.VISIBLE
        } else {
            holder.disTv.visibility = View.VISIBLE
            holder.cIv.visibility = View.VISIBLE
            holder.pb.visibility = View.INVISIBLE
        }

    }

    /**
     * The list is kept by reference, not copied.
     */
    // Set as a property too.
    var data: List<BluetoothPairLogData>?
        @JvmName("dataOf") get() = array
        /**
         * A list that passes the MutableList cast is stored as is; any other list is first copied
         * with toMutableList.
         */
        @JvmName("dataSet") set(value) { setData(value?.let { it as? MutableList ?: it.toMutableList() }) }

    fun setData(data: MutableList<BluetoothPairLogData>?) {
        this.array = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((position: Int, data: ByteArray, name: String) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Pass -1 to clear the loading row; the whole list is redrawn, not just the old and new rows.
     */
    fun setLoadingItem(itemPosition: Int) {
        Log.i(TAG, "setLoadingItem: itemPosition${itemPosition}")
        this.itemPosition = itemPosition
        notifyDataSetChanged()
    }

    /**
     * Views are looked up once per holder, so binding does no findViewById.
     */
    inner class LightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentTv: TextView = itemView.findViewById(R.id.content_tv)
        var disTv: TextView = itemView.findViewById(R.id.dis_tv)
        var cIv: ImageView = itemView.findViewById(R.id.checked_iv)
        var root: RelativeLayout = itemView.findViewById(R.id.root)
        var pb: ProgressBar = itemView.findViewById(R.id.pb)
    }
}
