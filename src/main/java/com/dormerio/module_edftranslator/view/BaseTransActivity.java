package com.dormerio.module_edftranslator.view;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.lib_base.constant.EnvConfig;
import com.dormerio.lib_common.base.BaseCmdActivity;
import com.dormerio.lib_common.utils.AudioWebSocketHelper;
import com.dormerio.module_edftranslator.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base of every translator screen: it holds the one AudioWebSocketHelper of the translator (made
 * with this screen's lifecycle if none is open yet) and hands the module's MessageEvents to
 * onMessageEvent while the screen lives. Written in Java so that the screens may take the event as
 * nullable or not.
 */
public abstract class BaseTransActivity<T extends ViewDataBinding> extends BaseCmdActivity<T> {

    private AudioWebSocketHelper audioWebSocketHelper;

    public AudioWebSocketHelper getAudioWebSocketHelper() {
        return audioWebSocketHelper;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The screens read the helper from initView on, which super.onCreate calls.
        audioWebSocketHelper = AudioWebSocketHelper.Companion.getInstance(getApplicationContext(),
                EnvConfig.transWebSocketUrl, 16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
                this);
        // A call while translating keeps the screen, without BaseCmdActivity's calling dialog.
        setTransMode(true);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }
}
