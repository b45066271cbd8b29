/*
 * A PopupWindow assembled through a Builder that sets the content view, the size and the
 * outside-touch flag on a single instance, and create() hands back that same instance. getView
 * returns the view last passed to setView.
 */
package com.android.chulinet.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class CommonPopupWindow extends PopupWindow {

    private View mView;

    /**
     * Private, so instances are made only through Builder.
     */
    private CommonPopupWindow(Context context) {
        super(context);
    }

    public View getView() {
        return mView;
    }

    public static class Builder {
        private final CommonPopupWindow mPopupWindow;

        public Builder(Context context) {
            mPopupWindow = new CommonPopupWindow(context);
        }

        public Builder setView(View view) {
            // Kept alongside setContentView so that getView can return it later.
            mPopupWindow.mView = view;
            mPopupWindow.setContentView(view);
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mPopupWindow.setWidth(width);
            mPopupWindow.setHeight(height);
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            mPopupWindow.setOutsideTouchable(touchable);
            return this;
        }

        public CommonPopupWindow create() {
            return mPopupWindow;
        }
    }
}
