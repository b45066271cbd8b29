// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView, which no usable registry package serves here): a bottom dialog with three linked NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * The views carry tags for finding them in the dialog: "cancel", "title" and "submit" on the title
 * bar, "options1" to "options3" on the wheels. A wheel with no entries is hidden and reads 0.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        // Shows as a Dialog at the bottom, whereas the library by default adds its view to the
        // activity's decor view.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = text(context, "cancel", "取消", builder.subCalSize, builder.cancelColor);
        TextView title = text(context, "title", builder.titleText, builder.titleSize, builder.titleColor);
        TextView submit = text(context, "submit", "确定", builder.subCalSize, builder.submitColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            mDialog.dismiss();
            mBuilder.listener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue(), v);
        });

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i] = new Wheel(context, i);
            mWheels[i].setTag("options" + (i + 1));
            mWheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker takes a text size only from Android Q, so on older systems
            // contentTextSize is ignored; the library applies it on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mWheels[i].setTextSize(sp(context, builder.contentTextSize));
            }
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) sp(context, 44)));
        root.addView(wheels);
        mDialog.setContentView(root);
    }

    private static float sp(Context context, int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, String tag, String text, int size, int color) {
        TextView view = new TextView(context);
        int padding = (int) sp(context, 15);
        view.setPadding(padding, 0, padding, 0);
        view.setTag(tag);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setTextColor(color);
        return view;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        fill(0, options1, true);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /** Puts the entries on a wheel; setting its value refreshes the wheels linked to it. */
    private void fill(int index, List<T> items, boolean restore) {
        NumberPicker wheel = mWheels[index];
        String[] names = {""};
        if (items != null && !items.isEmpty()) {
            names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                // Entries always show as String.valueOf; the library shows getPickerViewText for
                // items that implement its IPickerViewData.
                names[i] = String.valueOf(items.get(i));
            }
        }
        wheel.setVisibility(items != null && !items.isEmpty() ? View.VISIBLE : View.GONE);
        int old = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(restore ? 0 : Math.min(old, names.length - 1));
    }

    private void onWheelChanged(int index) {
        if (index == 0) {
            fill(1, at(mOptions2, mWheels[0].getValue()), mBuilder.restoreItem);
        } else if (index == 1) {
            fill(2, at(at(mOptions3, mWheels[0].getValue()), mWheels[1].getValue()), mBuilder.restoreItem);
        }
    }

    /** A wheel that refreshes the linked wheels both when the user turns it and on setValue. */
    private class Wheel extends NumberPicker {
        private final int mIndex;

        Wheel(Context context, int index) {
            super(context);
            mIndex = index;
            setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(mIndex));
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            if (mWheels[mIndex] == this) {
                onWheelChanged(mIndex);
            }
        }
    }
}
