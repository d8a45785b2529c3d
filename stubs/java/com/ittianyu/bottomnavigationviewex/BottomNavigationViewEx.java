// Stand-in for BottomNavigationViewEx: material 1.2.1's BottomNavigationView plus the helpers that
// turn off shifting and label animation, done through material's public API and the item views'
// own children.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Without animation the checked item's label keeps the unchecked label's size. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        if (!enable) {
            for (BottomNavigationItemView item : getBottomNavigationItemViews()) {
                List<TextView> labels = new ArrayList<>();
                collectLabels(item, labels);
                float size = Float.MAX_VALUE;
                for (TextView label : labels) size = Math.min(size, label.getTextSize());
                for (TextView label : labels) label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        return this;
    }

    private static void collectLabels(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectLabels(group.getChildAt(i), out);
        }
    }

    /** Shifting mode shows only the checked item's label; off, every label is shown. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Item shifting moves the checked item sideways. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    private BottomNavigationItemView[] getBottomNavigationItemViews() {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        BottomNavigationItemView[] items = new BottomNavigationItemView[menuView.getChildCount()];
        for (int i = 0; i < items.length; i++) items[i] = (BottomNavigationItemView) menuView.getChildAt(i);
        return items;
    }
}
