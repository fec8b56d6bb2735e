/*
 * Shows one side's language choice as a bottom sheet with two lists: languages whose pack
 * TTSHelper reports as ready, and the rest. refresh splits the helper's languages between the two
 * adapters and marks the entry whose tag equals lan. Tapping a ready language checks it against
 * the other side and stores its tag in SpManager. It then reloads the helper's beans, sets up that
 * side's TTS and dismisses. Tapping another language starts a pack download through the activity's
 * ChatMainViewModel. The downloading set caps how many run at once. Progress updates are posted to
 * the main thread, and reaching 100 refreshes both lists.
 */
package com.dormerio.module_edftranslator.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.lib_base.base.SpManager;
import com.dormerio.lib_common.model.LanguagesBean;
import com.dormerio.lib_common.utils.AudioWebSocketHelper;
import com.dormerio.lib_resources.R;
import com.dormerio.module_edftranslator.adapter.TransliterationChooseAdapter;
import com.dormerio.module_edftranslator.utils.TTSHelper;
import com.dormerio.module_edftranslator.viewmodel.ChatMainViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The language choice of one side of the translator (type 2 the source, 1 the target): the languages
 * whose pack is unpacked, to choose from, and those still to download, whose pack a tap downloads and
 * unpacks (ChatMainViewModel.downloadFile), at most three at a time. Closing it, by a choice or
 * otherwise, tells the listener the side's language.
 */
public class TransliterateChooseNewDialog extends Dialog {

    /** Told when the dialog closes, with the side's language then. */
    public interface OnTransliterateChooseListener {
        /**
         * The default does nothing, so an implementation may ignore the callback.
         */
        default void onClose(LanguagesBean input, int type) {
        }
    }

    /** Told once, when the lists are first filled. */
    public interface OnDialogInitializedListener {
        void onDialogInitialized();
    }

    /**
     * Taps beyond this many running downloads are refused with a toast.
     */
    private static final int MAX_DOWNLOADS = 3;

    private final AudioWebSocketHelper audioWebSocketHelper;
    private final OnDialogInitializedListener initializedListener;
    private final ChatMainViewModel viewModel;
    /**
     * Progress callbacks are posted through this handler, so the adapter and the downloading set
     * are only touched on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The languages with a download in progress. A bean leaves the set when its progress reports 0
     * or less, or 100 or more.
     */
    private final Set<LanguagesBean> downloading = new HashSet<>();
    private OnTransliterateChooseListener listener;
    private TransliterationChooseAdapter transliterateChooseAdapter;
    private TransliterationChooseAdapter unTransliterateChooseAdapter;
    private View tvDownloaded;
    private View cvDownloaded;
    private View tvUndownloaded;
    private View cvUndownloaded;
    /**
     * 2 means the source side and 1 the target side. The dismiss listener and choose both branch
     * on this value.
     */
    private int type = 1;
    /**
     * The tag of the side's current language. markChosen matches entries against it.
     */
    private String lan = "";

    public TransliterateChooseNewDialog(ComponentActivity activity, AudioWebSocketHelper audioWebSocketHelper,
                                        OnDialogInitializedListener initializedListener) {
        super(activity);
        this.audioWebSocketHelper = audioWebSocketHelper;
        this.initializedListener = initializedListener;
        // Scoped to the activity, so the dialog shares the activity's ChatMainViewModel instance.
        this.viewModel = new ViewModelProvider(activity).get(ChatMainViewModel.class);
        setOnDismissListener(dialog -> {
            if (listener != null) {
                // Reads the helper's bean when the dialog is dismissed. choose stores the tag and
                // calls initLanBean before dismiss, so a choice made here is what the listener
                // receives.
                listener.onClose(type == 2 ? audioWebSocketHelper.getSourceBean() : audioWebSocketHelper.getTargetBean(), type);
            }
        });
    }

    public void setOnTransliterateChooseListener(OnTransliterateChooseListener listener) {
        this.listener = listener;
    }

    /** The languages still to download (LanguagesBean items). */
    public TransliterationChooseAdapter getUnTransliterateChooseAdapter() {
        return unTransliterateChooseAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.dormerio.module_edftranslator.R.layout.dialog_transliterate_choose_new);
        Window window = getWindow();
        if (window != null) {
            // The dialog takes the full screen width, its own height, and sits at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        tvDownloaded = findViewById(com.dormerio.module_edftranslator.R.id.tvDownloaded);
        cvDownloaded = findViewById(com.dormerio.module_edftranslator.R.id.cvDownloaded);
        tvUndownloaded = findViewById(com.dormerio.module_edftranslator.R.id.tvUndownloaded);
        cvUndownloaded = findViewById(com.dormerio.module_edftranslator.R.id.cvUndownloaded);
        ((TextView) tvDownloaded).setText(R.string.downloaded_languages);
        ((TextView) tvUndownloaded).setText(R.string.undownloaded_languages);
        findViewById(com.dormerio.module_edftranslator.R.id.close).setOnClickListener(v -> dismiss());

        transliterateChooseAdapter = new TransliterationChooseAdapter(getContext());
        // Taps in the ready list choose a language; taps in the other list start a download.
        transliterateChooseAdapter.setOnTransliterationChooseDialogListener((position, mix) -> choose((LanguagesBean) mix));
        unTransliterateChooseAdapter = new TransliterationChooseAdapter(getContext());
        unTransliterateChooseAdapter.setOnTransliterationChooseDialogListener((position, mix) -> download((LanguagesBean) mix));
        list(com.dormerio.module_edftranslator.R.id.rvDownloaded, transliterateChooseAdapter);
        list(com.dormerio.module_edftranslator.R.id.rvUndownloaded, unTransliterateChooseAdapter);
        // Fills the lists once the adapters exist, then tells initializedListener once.
        refresh();
        if (initializedListener != null) {
            initializedListener.onDialogInitialized();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again on each show, so packs that finished while the dialog was hidden move to the
        // ready list.
        refresh();
    }

    /** The side (2 source, 1 target) and its language now, which the list of downloaded ones marks. */
    public void setTypeAndLan(int type, String lan) {
        this.type = type;
        this.lan = lan;
        // May run before onCreate. markChosen returns early while there is no adapter, and refresh
        // marks the entry later.
        markChosen();
    }

    /** Taps the language at [index] of the languages still to download. */
    public void simulateItemClick(int index) {
        // Ignored before onCreate, because there is no adapter yet, and also ignored when index is
        // outside the list.
        if (unTransliterateChooseAdapter != null && index >= 0 && index < unTransliterateChooseAdapter.getData().size()) {
            download((LanguagesBean) unTransliterateChooseAdapter.getData().get(index));
        }
    }

    private void list(int id, TransliterationChooseAdapter adapter) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    /** Splits the languages by whether their pack is unpacked (what TTS needs). */
    private void refresh() {
        // Returns early before onCreate, since the adapters and header views do not exist yet.
        if (transliterateChooseAdapter == null) return;
        List<Object> downloaded = new ArrayList<>();
        List<Object> undownloaded = new ArrayList<>();
        for (LanguagesBean bean : audioWebSocketHelper.getAllReveiveLanuage()) {
            // The flag is written onto the bean itself, so every holder of the bean sees the new
            // state.
            bean.setDownloaded(TTSHelper.INSTANCE.isNeedInitTTS(bean.getLanguageId()));
            (bean.isDownloaded() ? downloaded : undownloaded).add(bean);
        }
        transliterateChooseAdapter.setData(downloaded);
        unTransliterateChooseAdapter.setData(undownloaded);
        // A list and its header are hidden together when the list is empty.
        tvDownloaded.setVisibility(downloaded.isEmpty() ? View.GONE : View.VISIBLE);
        cvDownloaded.setVisibility(downloaded.isEmpty() ? View.GONE : View.VISIBLE);
        tvUndownloaded.setVisibility(undownloaded.isEmpty() ? View.GONE : View.VISIBLE);
        cvUndownloaded.setVisibility(undownloaded.isEmpty() ? View.GONE : View.VISIBLE);
        markChosen();
    }

    private void markChosen() {
        if (transliterateChooseAdapter == null) return;
        Object chosen = null;
        // Keeps the last entry whose tag equals lan. When no entry matches, null is passed and no
        // entry is marked.
        for (Object item : transliterateChooseAdapter.getData()) {
            if (((LanguagesBean) item).getTag().equals(lan)) chosen = item;
        }
        transliterateChooseAdapter.setItemChoose(chosen);
    }

    /** A downloaded language becomes the side's language, unless the other side speaks it. */
    private void choose(LanguagesBean bean) {
        LanguagesBean other = type == 2 ? audioWebSocketHelper.getTargetBean() : audioWebSocketHelper.getSourceBean();
        // Refuses a language whose tag is already the other side's. For example, on the source
        // side (type 2) with target "en", tapping "en" only shows a toast.
        if (bean.getTag().equals(other.getTag())) {
            Toast.makeText(getContext(), type == 2 ? R.string.tts_source_lan_same : R.string.tts_target_lan_same, Toast.LENGTH_SHORT).show();
            return;
        }
        lan = bean.getTag();
        // Stores the tag under the key for this side. initLanBean then reloads the helper's beans,
        // which the dismiss listener reads.
        SpManager.INSTANCE.putString(type == 2 ? "orginal_lan_tag" : "target_lan_tag", lan);
        audioWebSocketHelper.initLanBean();
        if (type == 2) {
            TTSHelper.INSTANCE.initSourceTTS();
        } else {
            TTSHelper.INSTANCE.initTargetTTS();
        }
        markChosen();
        dismiss();
    }

    /** Downloads and unpacks a language's pack, showing its progress; done, it moves to the downloaded ones. */
    private void download(LanguagesBean bean) {
        // Ignores a language when isAvail is not 1, or when its download is already running.
        if (bean.isAvail() != 1 || downloading.contains(bean)) return;
        if (downloading.size() >= MAX_DOWNLOADS) {
            Toast.makeText(getContext(), R.string.downloading_only_support_three_at_the_same_time, Toast.LENGTH_SHORT).show();
            return;
        }
        // Claimed before the download starts, so a second tap on the same bean is ignored at once.
        downloading.add(bean);
        viewModel.downloadFile(bean, progress -> {
            mainHandler.post(() -> {
                int position = unTransliterateChooseAdapter.getData().indexOf(bean);
                // The position is looked up again on each update, because refresh may have
                // reordered or replaced the list.
                if (position >= 0) unTransliterateChooseAdapter.updateProgress(position, progress);
                // A progress of 0 or less frees the slot without refreshing, so the language stays
                // in the download list.
                if (progress <= 0f) downloading.remove(bean);
                if (progress >= 100f) {
                    downloading.remove(bean);
                    // At 100 the slot is freed and refresh runs again. The language moves to the
                    // ready list once TTSHelper reports its pack.
                    refresh();
                }
            });
            // The progress callback is a Kotlin function, so it has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }
}
