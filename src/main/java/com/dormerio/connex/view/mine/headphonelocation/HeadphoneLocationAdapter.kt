/*
 * Binds each HeadphoneLocationBean into the other-products row layout, showing image, name, MAC,
 * latest address and record date. Tapping a row returns that bean to whoever opened
 * HeadphoneLocationRecordActivity, then closes it.
 */
package com.dormerio.connex.view.mine.headphonelocation

import android.app.Activity
import android.content.Intent
import com.dormerio.connex.databinding.ItemRvOtherProductsBinding
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.smallImage
import com.dormerio.lib_common.adapter.BaseAdapter2
import com.dormerio.lib_common.model.HeadphoneLocationBean
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import java.io.Serializable

class HeadphoneLocationAdapter(val activity: HeadphoneLocationRecordActivity, layoutResId: Int) :
    BaseAdapter2(layoutResId) {
    override fun convert(
        holder: BaseAdapter2.ViewHolder,
        item: Any,
        oldItem: Any,
        position: Int
    ) {
        // Both casts assume the item is a HeadphoneLocationBean and the binding comes from the
        // other-products layout; anything else throws ClassCastException.
        val db: ItemRvOtherProductsBinding = holder.binding as ItemRvOtherProductsBinding
        val bean = item as HeadphoneLocationBean
        smallImage(
            db.ivProduct,
            ProductHelper.getProductImgUrlByModel(bean.model),
            R.mipmap.icon_logo_small
        )
        db.tvProductName.text = bean.name
        db.tvMac.text = "${activity.getResString(R.string.mac_addr)}${bean.mac}"
        db.tvLocationDetail.text =
            "${activity.getResString(R.string.location_latest_address)}：${bean.address}"
        // create_timestamp is handled as seconds and scaled to milliseconds before formatting, so
        // 5 becomes 5000.
        db.tvData.text = "${activity.getResString(R.string.date)}：${
            bean.showRecordDate(
                bean.create_timestamp.times(
                    1000
                )
            )
        }"
        holder.itemView.clickWithTrigger {
            val resultIntent = Intent()
            // The bean travels under the extra key "bean" and must be Serializable for this cast
            // to succeed.
            resultIntent.putExtra("bean", bean as Serializable)
            // The result is set before finish so the caller receives RESULT_OK with the chosen
            // bean.
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }
}
