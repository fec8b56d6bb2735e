/*
 * Waits briefly, then shows the translation guide on the main thread while the activity is still
 * alive.
 */
package com.dormerio.module_edftranslator.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 *
 * 延迟后在主线程显示翻译引导
 */
class GuideDelayTask(
    private val activity: TransChatMainActivity,
) {

    suspend operator fun invoke() {
        // Suspends 200 ms on the caller's dispatcher before switching to Main.
        delay(200)
        withContext(Dispatchers.Main) {
            // A destroyed or finishing activity skips the guide, so views of a closing screen
            // never reach showTransGuideView.
            if (!activity.isDestroyed && !activity.isFinishing) {
                (activity.mDb).run {
                    activity.showTransGuideView(
                        activity,
                        llFaceToFace,
                        tvSpeakerSource,
                        tvSpeakerTarget,
                        rlSpeaker2,
                        rlSpeaker1

                    )
                }
            }
        }
    }

}
