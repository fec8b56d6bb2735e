/*
 * Checks the data-binding setup by reflection: it reads the per-module mappers from the generated
 * app-level mapper and the layout ids from each mapper's static lookup table, then inflates every
 * layout in its own fresh activity. Each failure is collected with its innermost cause, so a
 * single run reports every broken layout.
 */
package com.dormerio.connex

import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every DataBinderMapperImpl the app-level mapper joins: each layout it names inflates, the way
 * DataBindingUtil inflates it, into the Impl it maps, with every view the Impl holds.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsImplWithAllItsViews() {
        // The generated app-level mapper is built reflectively with its constructor made
        // accessible; the field read below shows it is a MergedDataBinderMapper.
        val appMapper = Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance()
        @Suppress("UNCHECKED_CAST")
        val mappers = MergedDataBinderMapper::class.java.getDeclaredField("mMappers")
            .apply { isAccessible = true }.get(appMapper) as List<DataBinderMapper>
        // The merge must include this app's own DataBinderMapperImpl; otherwise the loop below
        // could pass without checking anything.
        assertTrue(mappers.any { it is DataBinderMapperImpl })

        val broken = mutableListOf<String>()
        for (mapper in mappers) {
            // A mapper without this static table has no layouts of its own and is skipped.
            val lookup = mapper.javaClass.declaredFields.firstOrNull { it.name == "INTERNAL_LAYOUT_ID_LOOKUP" } ?: continue
            // Only the table's keys, the layout resource ids, are used; its values are ignored.
            val ids = (lookup.apply { isAccessible = true }.get(null) as SparseIntArray).let { a -> List(a.size()) { a.keyAt(it) } }
            for (id in ids) {
                // an activity's inflater, which inflates <fragment> tags (one activity each: their ids repeat), in the app's theme
                val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                // Wrapping in the app's theme lets layouts that use theme attributes resolve.
                val context = ContextThemeWrapper(activity, R.style.Theme_DormerioConneX)
                val inflater = activity.layoutInflater.cloneInContext(context)
                val name = context.resources.getResourceEntryName(id)
                // Builds the expected class from the mapper's package plus "databinding" and the
                // layout name in Pascal case, so activity_main gives ActivityMainBindingImpl.
                val impl = "${mapper.javaClass.`package`!!.name}.databinding." +
                    name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
                // Any exception here, including the two checks, is caught and recorded, so the
                // loop goes on to the next layout.
                runCatching {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
                    check(binding?.javaClass?.name == impl) { "inflates into ${binding?.javaClass?.name}" }
                    // Walks the binding class and its superclasses up to ViewDataBinding and keeps
                    // the instance fields typed as a View or a nested binding that are still null
                    // after inflation.
                    val missing = generateSequence<Class<*>>(binding.javaClass) { it.superclass }
                        .takeWhile { it != ViewDataBinding::class.java }
                        .flatMap { it.declaredFields.asSequence() }
                        .filter { !Modifier.isStatic(it.modifiers) }
                        .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
                        .filter { it.apply { isAccessible = true }.get(binding) == null }
                        .map { it.name }.toList()
                    check(missing.isEmpty()) { "without $missing" }
                }.onFailure { broken += "$name: ${generateSequence(it) { e -> e.cause }.last()}" }
            }
        }
        // Comparing against an empty string puts every broken layout, one per line, into the
        // failure message.
        assertEquals("", broken.joinToString("\n"))
    }
}
