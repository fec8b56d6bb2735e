// Stand-in for the XPopup library (not served): the builder that sets up and makes popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public final class XPopup {
    private XPopup() {
    }

    /**
     * Only a few of the library's Builder options are offered here; the library's Builder also has
     * hasShadowBg, isDestroyOnDismiss and many more.
     */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** The view an attached popup (asAttachList) is placed at. */
        public Builder watchView(View view) {
            info.atView = view;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder hasStatusBarShadow(boolean has) {
            info.hasStatusBarShadow = has;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = copy();
            return popupView;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.popupInfo = copy();
            return popup;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            AttachListPopupView popup = new AttachListPopupView(context, data, iconIds, listener);
            popup.popupInfo = copy();
            popup.popupInfo.hasShadowBg = false;
            return popup;
        }

        private PopupInfo copy() {
            PopupInfo p = new PopupInfo();
            p.hasShadowBg = info.hasShadowBg;
            p.hasStatusBarShadow = info.hasStatusBarShadow;
            p.isDismissOnBackPressed = info.isDismissOnBackPressed;
            p.isDismissOnTouchOutside = info.isDismissOnTouchOutside;
            p.xPopupCallback = info.xPopupCallback;
            p.atView = info.atView;
            return p;
        }
    }
}
