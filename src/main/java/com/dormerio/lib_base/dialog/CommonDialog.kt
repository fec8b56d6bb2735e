package com.dormerio.lib_base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dormerio.lib_base.R

/**
 * A dialog on a data-binding layout. The window is set up by initWindow each time it starts; the
 * views by the block given to setInitBinding, which runs when the layout is inflated (or at once
 * while it is shown).
 */
class CommonDialog<T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val noBackgroundDim: Boolean,
    private val initWindow: WindowManager.LayoutParams.() -> Unit
) : DialogFragment() {

    private var initBinding: (T.() -> Unit)? = null
    private var mDb: T? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun setInitBinding(block: T.() -> Unit) {
        initBinding = block
        mDb?.block()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, if (noBackgroundDim) R.style.Common_Theme_Dialog_NO_Background_Dim else R.style.Common_Theme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val db = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        mDb = db
        initBinding?.invoke(db)
        return db.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { it.attributes = it.attributes.apply(initWindow) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDb = null
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }
}
