package com.dormerio.module_edftranslator.view

import android.view.View
import com.dormerio.lib_room.table.ChatDetailBean
import zhy.com.highlight.HighLight

/*
 * What the translator screens call by name, joined to the task classes of this package that do it.
 */

/** The source speaker button: start or stop the source side's recording. */
internal fun speaker1Action(activity: TransChatMainActivity) = SourceSpeakToggle(activity)()

/** The target speaker button: start or stop the target side's recording. */
internal fun speaker2Action(activity: TransChatMainActivity) = TargetSpeakToggle(activity)()

/** A tapped text of a source-side row: its original in the source voice, its translation in the target voice. */
internal suspend fun playSourceTts(
    textType: Int, data: ChatDetailBean, text: String, isBluetoothPlay: Boolean,
    activity: TransChatMainActivity, position: Int
) = SourceTtsPlaybackTask(textType, data, text, isBluetoothPlay, activity, position)()

/** A tapped text of a target-side row: its original in the target voice, its translation in the source voice. */
internal suspend fun playTargetTts(
    textType: Int, data: ChatDetailBean, text: String, isBluetoothPlay: Boolean,
    activity: TransChatMainActivity, position: Int
) = TargetTtsPlaybackTask(textType, data, text, isBluetoothPlay, activity, position)()

/** A source-side result is final: its translation is spoken in the target voice. */
internal suspend fun saveSourceChat(activity: TransChatMainActivity, chatBean: ChatDetailBean) =
    SourceChatTtsTask(activity, chatBean)()

/** A target-side result is final: its translation is spoken in the source voice. */
internal suspend fun saveTargetChat(activity: TransChatMainActivity, chatBean: ChatDetailBean) =
    TargetChatTtsTask(activity, chatBean)()

/** The first use's guide, once the tips are closed. */
internal suspend fun runFirstTranslateTips(activity: TransChatMainActivity) = GuideDelayTask(activity)()

/** Where the chat screen's language choice reports its closing. */
internal fun TransChatMainActivity.transliterateChooseListener() = TransliterateCloseListener()

/* The guide's tips: below the face-to-face switch, above the language and speaker buttons. */
internal fun faceGuidePos(targetView: View): HighLight.OnPosCallback = BottomGuidePosCallback(targetView)
internal fun changeTargetGuidePos(offsetX: Float): HighLight.OnPosCallback = TopOffset36(offsetX)
internal fun changeSourceGuidePos(offsetX: Float): HighLight.OnPosCallback = TopOffset280(offsetX)
internal fun speakTargetGuidePos(offsetX: Float): HighLight.OnPosCallback = TopOffset96(offsetX)
internal fun speakSourceGuidePos(offsetX: Float): HighLight.OnPosCallback = TopOffset280(offsetX)

/** Face to face: the spoken row's state once its speech is made, plays or ends. */
internal fun onTtsAudioReady(activity: TransFaceToFaceActivity, position: Int, chatType: Int): (Int) -> Unit =
    SourceTtsLoadingCallback(activity, position, chatType)
