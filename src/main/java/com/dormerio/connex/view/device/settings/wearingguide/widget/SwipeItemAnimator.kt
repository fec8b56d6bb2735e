package com.dormerio.connex.view.device.settings.wearingguide.widget

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The wearing guide's card stack (CardSwipeLayoutManager): a removed card swipes off to the left,
 * turning and fading, while the cards under it move up (DefaultItemAnimator's moves).
 */
class SwipeItemAnimator : DefaultItemAnimator() {

    private val pending = ArrayList<RecyclerView.ViewHolder>()
    private val running = ArrayList<RecyclerView.ViewHolder>()

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        pending.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        pending.forEach { holder ->
            running.add(holder)
            val view = holder.itemView
            view.animate()
                .translationX(-view.width * 1.5f)
                .rotation(-30f)
                .alpha(0f)
                .setDuration(removeDuration)
                .withEndAction { if (running.remove(holder)) finish(holder) }
                .start()
        }
        pending.clear()
        super.runPendingAnimations()
    }

    private fun finish(holder: RecyclerView.ViewHolder) {
        // The view goes back to the pool: it must come back upright and shown.
        holder.itemView.apply { translationX = 0f; rotation = 0f; alpha = 1f }
        dispatchRemoveFinished(holder)
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        if (pending.remove(item) || running.remove(item)) {
            item.itemView.animate().cancel()
            finish(item)
        }
        super.endAnimation(item)
    }

    override fun endAnimations() {
        (pending + running).forEach { endAnimation(it) }
        super.endAnimations()
    }

    override fun isRunning(): Boolean = pending.isNotEmpty() || running.isNotEmpty() || super.isRunning()
}
