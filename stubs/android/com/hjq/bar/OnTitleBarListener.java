/*
 * Stand-in for TitleBar (com.hjq:titlebar, not served by any registry): clicks on its three parts.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
