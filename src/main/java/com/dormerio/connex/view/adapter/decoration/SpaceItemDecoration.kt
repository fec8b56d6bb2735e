/*
 * Adds the same spacing Rect around every child of a RecyclerView, except at the adapter positions
 * listed in exceptPositions. The secondary constructors and the companion invoke operators all
 * build that Rect, either from pixels or from a dp value, and set the exclusions.
 */
package com.dormerio.connex.view.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.lib_base.ext.getDp

class SpaceItemDecoration(private var spaceRect: Rect) : RecyclerView.ItemDecoration() {
    /**
     * It starts empty, so with no exclusions every position gets the spacing.
     */
    var exceptPositions = intArrayOf()
    constructor(spaceRect: Rect, vararg exceptPositions: Int) : this(spaceRect) {
        this.spaceRect = spaceRect
        this.exceptPositions = exceptPositions
    }

    /**
     * For example, (8, true, 0) gives a start and end inset of getDp(8) and none at top or bottom.
     * Without isHorizon only the start side is set, and position 0 is skipped.
     */
    constructor(onlyStartDp: Int, isHorizon : Boolean = false, vararg exceptPositions: Int) : this(
        Rect(
            getDp(onlyStartDp).toInt(),
            0,
            if (isHorizon) getDp(onlyStartDp).toInt() else 0,
            0
        )
    ) {
        this.exceptPositions = exceptPositions
    }

    /**
     * Only the top is inset, such as getDp(12) above each item for onlyTopDp = 12.
     */
    constructor(onlyTopDp: Int, vararg exceptPositions: Int) : this(
        Rect(
            0,
            getDp(onlyTopDp).toInt(),
            0,
            0
        )
    ) {
        this.exceptPositions = exceptPositions
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This is the adapter position, not the layout index, so the exclusions still match the
        // data rows while views are recycled.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        for (exceptPosition in exceptPositions) {
            if (childAdapterPosition == exceptPosition) {
                // Returning early leaves outRect unchanged, so an excluded item gets no offset
                // from this decoration.
                return
            }
        }
        outRect.set(spaceRect)
    }

    companion object {
        // Built with the excepted positions as one array too.
        operator fun invoke(spaceRect: Rect, exceptPositions: IntArray) = SpaceItemDecoration(spaceRect, *exceptPositions)

        // called with the space named rect too
        operator fun invoke(rect: Rect) = SpaceItemDecoration(rect)
        /**
         * Takes the exclusions as an IntArray and spreads it into the vararg top-only constructor.
         */
        operator fun invoke(onlyTopDp: Int, exceptPositions: IntArray) = SpaceItemDecoration(onlyTopDp, *exceptPositions)
    }
}
