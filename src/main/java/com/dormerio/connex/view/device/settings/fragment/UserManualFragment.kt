/*
 * Shows the current product's image, name, description and a list of sale points, and opens its
 * manual in a web page when the button is tapped. initData reads the product once from
 * ProductManager and fills the views from it. The view model supplies the description and the sale
 * points. The manual link is chosen by getWebUrl, using a version string read from SpManager under
 * the product's productSearchUuid key.
 */
package com.dormerio.connex.view.device.settings.fragment

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentUserManualBinding
import com.dormerio.connex.view.adapter.UserManualAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.connex.view.device.settings.viewmodel.ManualViewModel
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.mvvm.BaseFragment
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.table.ProductTable

class UserManualFragment : BaseFragment<FragmentUserManualBinding>() {

    private val viewModel: ManualViewModel by viewModels()

    override fun initView() {
    }

    override fun createObserver() {
    }

    override fun initData() {
        mDb.btnManual.setOnClickListener {
            jumpToWebView(false)
        }

        // If getProductTable returns null, the views keep their layout defaults and initRv never
        // runs.
        ProductManager.getProductTable()?.let {
            mDb.ivProduct.loadUrlImg(it.productImageLink)
            mDb.tvTitle.text = it.name
            mDb.btnManual.text = String.format(getString(com.dormerio.lib_resources.R.string.s_manual), it.name)
            mDb.tvContent.text = viewModel.getProductDescription(it)
            initRv(it)
        }
    }

    private fun initRv(productTable: ProductTable) {
        val salePoints = viewModel.getSalePoints(productTable)

        // An empty sale-point list hides the RecyclerView instead of attaching an adapter to it.
        if (salePoints.isNotEmpty()) {
            val adapter = UserManualAdapter().apply {
                submitList(salePoints)
            }

            mDb.rv.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(requireContext())
                // Each item gets a top offset of 8 dp, converted to pixels and placed in the
                // Rect's top slot.
                addItemDecoration(SpaceItemDecoration(Rect(0, 8.getDp().toInt(), 0, 0)))
            }
        }else{
            mDb.rv.visibility = View.GONE
        }
    }



    override fun initContentView(): Int = R.layout.fragment_user_manual

    private fun jumpToWebView(finish: Boolean) {
        // The tap reads the product again rather than reusing the one from initData, so with no
        // product the tap does nothing.
        ProductManager.getProductTable()?.run {
            WebViewAc.goWebViewAc(
                requireContext(),
                getWebUrl(SpManager.getString(productSearchUuid), this),
                getString(com.dormerio.lib_resources.R.string.user_manual)
            )
            // The only shown caller passes false, so the host activity stays open.
            if (finish) {
                activity?.finish()
            }
        }
    }

    // Picks the manual link tagged for this version in the note, then the default-tagged one, else the plain manual link
    private fun getWebUrl(version: String, productTable: ProductTable): String {
        EDLog.v("showManual getNoteVersion_note:${productTable.note},ProductManualLink:${productTable.productManualLink}")

        // Both the opening and the closing tag must be present. For example, with version "2" the
        // note needs "<version_2>" and "</version_2>", otherwise the default tag pair is tried.
        return if (productTable.note.contains("<version_$version>") && productTable.note.contains(
                "</version_$version>"
            )
        ) {
            SignTool.parseProductDesc(productTable.note, "version_$version")
        } else if (productTable.note.contains("<version_default>") && productTable.note.contains("</version_default>")) {
            SignTool.parseProductDesc(productTable.note, "version_default")
        } else {
            productTable.productManualLink
        }
    }
}
