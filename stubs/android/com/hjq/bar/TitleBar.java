/*
 * Stand-in for TitleBar (com.hjq:titlebar, not served by any registry): a bar with a back button,
 * the title (app:title) and an empty right part.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar reads only app:title from the layout. The library's TitleBar also takes left and right
 * title and icon attributes, and by default shows a back arrow icon rather than fixed text.
 */
public class TitleBar extends LinearLayout {

    private final TextView mLeftView, mTitleView, mRightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#263238"));
        mLeftView = addPart("返回", 0);
        mTitleView = addPart(attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"), 1);
        mRightView = addPart(null, 0);
    }

    private TextView addPart(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#ECEFF1"));
        view.setTextSize(17);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mLeftView.setOnClickListener(listener::onLeftClick);
        mTitleView.setOnClickListener(listener::onTitleClick);
        mRightView.setOnClickListener(listener::onRightClick);
        return this;
    }
}
