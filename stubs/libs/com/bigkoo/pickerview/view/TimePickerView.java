// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): fills the year,
// month, day, hour, minute and second WheelViews of the caller's layout within the date range,
// shows the layout at the bottom of the activity and returns the chosen date.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final TimePickerBuilder mOptions;
    private final Context mContext;
    private final View mContentView;
    private final WheelView[] mWheels = new WheelView[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private FrameLayout mOverlay;
    private ViewGroup mDecor;
    private Dialog mDialog;
    private boolean mShowing;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        mContext = options.context;
        mStart = copyOrDefault(options.startDate, 1900, 0, 1, 0, 0, 0);
        mEnd = copyOrDefault(options.endDate, 2100, 11, 31, 23, 59, 59);
        if (mStart.after(mEnd)) {
            Calendar t = (Calendar) mStart.clone();
            mStart.setTimeInMillis(mEnd.getTimeInMillis());
            mEnd.setTimeInMillis(t.getTimeInMillis());
        }

        if (options.layoutRes != 0) {
            FrameLayout holder = new FrameLayout(mContext);
            mContentView = LayoutInflater.from(mContext).inflate(options.layoutRes, holder, false);
        } else {
            // Without a custom layout this stub builds a bare row of six wheels with no confirm or
            // cancel buttons, unlike the library's default layout, which has both, so the chosen
            // date only comes back when the caller itself calls returnData.
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < 6; i++) {
                row.addView(new WheelView(mContext), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            mContentView = row;
        }
        findWheels();
        initWheels();
        if (options.customListener != null) {
            options.customListener.customLayout(mContentView);
        }
    }

    private static Calendar copyOrDefault(Calendar c, int y, int m, int d, int h, int min, int s) {
        Calendar out = Calendar.getInstance();
        if (c != null) {
            out.setTimeInMillis(c.getTimeInMillis());
        } else {
            out.set(y, m, d, h, min, s);
        }
        out.set(Calendar.MILLISECOND, 0);
        return out;
    }

    private void findWheels() {
        List<WheelView> found = new ArrayList<>();
        collectWheels(mContentView, found);
        String pkg = mContext.getPackageName();
        for (int i = 0; i < 6; i++) {
            int id = mContext.getResources().getIdentifier(WHEEL_IDS[i], "id", pkg);
            View v = id != 0 ? mContentView.findViewById(id) : null;
            if (v instanceof WheelView) {
                mWheels[i] = (WheelView) v;
                found.remove(v);
            }
        }
        // Wheels without a known id are taken in layout order.
        for (int i = 0; i < 6 && !found.isEmpty(); i++) {
            if (mWheels[i] == null) mWheels[i] = found.remove(0);
        }
    }

    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectWheels(g.getChildAt(i), out);
        }
    }

    private void initWheels() {
        Calendar selected = Calendar.getInstance();
        if (mOptions.date != null) selected.setTimeInMillis(mOptions.date.getTimeInMillis());
        if (selected.before(mStart)) selected.setTimeInMillis(mStart.getTimeInMillis());
        if (selected.after(mEnd)) selected.setTimeInMillis(mEnd.getTimeInMillis());

        for (int i = 0; i < 6; i++) {
            WheelView w = mWheels[i];
            if (w == null) continue;
            w.setCyclic(false);
            w.isCenterLabel(mOptions.centerLabel);
            w.setDividerColor(mOptions.dividerColor);
            w.setLineSpacingMultiplier(mOptions.lineSpacingMultiplier);
            w.setVisibility(mOptions.type[i] ? View.VISIBLE : View.GONE);
        }
        if (mWheels[0] != null) {
            mWheels[0].setAdapter(new NumericWheelAdapter(mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR)));
            mWheels[0].setCurrentItem(selected.get(Calendar.YEAR) - mStart.get(Calendar.YEAR));
            mWheels[0].setOnItemSelectedListener(index -> refreshMonthAndDay());
        }
        if (mWheels[1] != null) {
            mWheels[1].setOnItemSelectedListener(index -> refreshDay());
        }
        if (mWheels[3] != null) {
            mWheels[3].setAdapter(new NumericWheelAdapter(0, 23));
            mWheels[3].setCurrentItem(selected.get(Calendar.HOUR_OF_DAY));
        }
        if (mWheels[4] != null) {
            mWheels[4].setAdapter(new NumericWheelAdapter(0, 59));
            mWheels[4].setCurrentItem(selected.get(Calendar.MINUTE));
        }
        if (mWheels[5] != null) {
            mWheels[5].setAdapter(new NumericWheelAdapter(0, 59));
            mWheels[5].setCurrentItem(selected.get(Calendar.SECOND));
        }
        setMonthAndDay(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH));
    }

    private int selectedValue(int wheel, int fallback) {
        WheelView w = mWheels[wheel];
        if (w == null || !(w.getAdapter() instanceof NumericWheelAdapter)) return fallback;
        Integer v = ((NumericWheelAdapter) w.getAdapter()).getItem(w.getCurrentItem());
        return v == null ? fallback : v;
    }

    private int year() {
        return selectedValue(0, mStart.get(Calendar.YEAR));
    }

    private void refreshMonthAndDay() {
        setMonthAndDay(year(), selectedValue(1, 1), selectedValue(2, 1));
    }

    private void refreshDay() {
        setDay(year(), selectedValue(1, 1), selectedValue(2, 1));
    }

    /** Month range for the year, keeping the wanted month where it still exists. */
    private void setMonthAndDay(int year, int month, int day) {
        int minMonth = year == mStart.get(Calendar.YEAR) ? mStart.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) + 1 : 12;
        month = Math.max(minMonth, Math.min(maxMonth, month));
        if (mWheels[1] != null) {
            mWheels[1].setAdapter(new NumericWheelAdapter(minMonth, maxMonth));
            mWheels[1].setCurrentItem(month - minMonth);
        }
        setDay(year, month, day);
    }

    private void setDay(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = 1;
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == mStart.get(Calendar.YEAR) && month == mStart.get(Calendar.MONTH) + 1) {
            minDay = mStart.get(Calendar.DAY_OF_MONTH);
        }
        if (year == mEnd.get(Calendar.YEAR) && month == mEnd.get(Calendar.MONTH) + 1) {
            maxDay = mEnd.get(Calendar.DAY_OF_MONTH);
        }
        day = Math.max(minDay, Math.min(maxDay, day));
        if (mWheels[2] != null) {
            mWheels[2].setAdapter(new NumericWheelAdapter(minDay, maxDay));
            mWheels[2].setCurrentItem(day - minDay);
        }
    }

    /** The date the wheels show now, kept within the range. */
    private Calendar currentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year(), selectedValue(1, 1) - 1, selectedValue(2, 1),
                selectedValue(3, 0), selectedValue(4, 0), selectedValue(5, 0));
        if (c.before(mStart)) c.setTimeInMillis(mStart.getTimeInMillis());
        if (c.after(mEnd)) c.setTimeInMillis(mEnd.getTimeInMillis());
        return c;
    }

    /** Passes the shown date to the OnTimeSelectListener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(currentDate().getTime(), mContentView);
        }
    }

    /**
     * The picker appears at once in this stub, without the slide-in animation the library plays
     * when it shows the picker.
     */
    public void show() {
        if (mShowing) return;
        Activity activity = findActivity(mContext);
        if (activity != null && activity.getWindow() != null) {
            mDecor = activity.findViewById(android.R.id.content);
        }
        detachContent();
        if (mDecor != null) {
            mOverlay = new FrameLayout(mContext);
            mOverlay.setBackgroundColor(0x60000000);
            mOverlay.setClickable(true);
            mOverlay.setOnClickListener(v -> dismiss());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            mContentView.setClickable(true);
            mOverlay.addView(mContentView, lp);
            mDecor.addView(mOverlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mDialog.setOnDismissListener(d -> mShowing = false);
            mDialog.show();
        }
        mShowing = true;
    }

    /**
     * Removal is immediate here, while the library first plays its slide-out animation and removes
     * the views when that ends.
     */
    public void dismiss() {
        if (!mShowing) return;
        mShowing = false;
        if (mOverlay != null && mDecor != null) {
            mOverlay.removeView(mContentView);
            mDecor.removeView(mOverlay);
            mOverlay = null;
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private void detachContent() {
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
