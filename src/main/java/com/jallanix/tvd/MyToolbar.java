/*
 * Extends the support Toolbar by inflating layout_toolbar into itself and exposing three text
 * views (left, main and right). Callers set each view's text, color, click listener or icon
 * through thin setters. The constructor must inflate before calling findViewById, because the
 * three views exist only once the layout has been added as children. The text setters also make
 * their view visible, so callers never toggle visibility themselves.
 */
package com.jallanix.tvd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

/**
 * @desc 自定义toolbar
 */

public class MyToolbar extends Toolbar {

    public TextView leftTitleView;
    public TextView mainTitleView;
    public TextView rightTitleView;

    public MyToolbar(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so no theme-level toolbar style attribute is
        // applied here.
        super(context, attrs, 0);
        // 填充布局
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this);
        // 获取 View
        leftTitleView = this.findViewById(R.id.tv_left_title);
        mainTitleView = this.findViewById(R.id.tv_main_title);
        rightTitleView = this.findViewById(R.id.tv_right_title);

    }

    public void setLeftTitleClickListener(OnClickListener onClickListener) {
        leftTitleView.setOnClickListener(onClickListener);
    }

    public void setLeftTitleColor(int color) {
        leftTitleView.setTextColor(color);
    }

    public void setLeftTitleDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // Drawables passed to setCompoundDrawables need explicit bounds; using the minimum width
        // and height draws the icon at its natural size beside the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftTitleView.setCompoundDrawables(drawable, null, null, null);
    }

    public void setLeftTitleText(String text) {
        // Visibility is forced on each time, so a view that was hidden before still shows once
        // text is set.
        leftTitleView.setVisibility(VISIBLE);
        leftTitleView.setText(text);
    }

    public void setMainTitle(String title) {
        // 清空toolbar自带的title
        setTitle(" ");
        // The main title is drawn by this custom view, while the built-in title is overwritten
        // with a blank, so both do not appear at once.
        mainTitleView.setVisibility(VISIBLE);
        mainTitleView.setText(title);
    }

    public void setMainTitleClickListener(OnClickListener onClickListener) {
        mainTitleView.setOnClickListener(onClickListener);
    }

    public void setMainTitleColor(int color) {
        mainTitleView.setTextColor(color);
    }

    public void setRightTitleClickListener(OnClickListener onClickListener) {
        rightTitleView.setOnClickListener(onClickListener);
    }

    public void setRightTitleColor(int color) {
        rightTitleView.setTextColor(color);
    }

    public void setRightTitleDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon goes into the third slot of setCompoundDrawables (left, top, right, bottom),
        // placing it after the text, whereas the left variant uses the first slot.
        rightTitleView.setCompoundDrawables(null, null, drawable, null);
    }

    public void setRightTitleText(String text) {
        rightTitleView.setVisibility(VISIBLE);
        rightTitleView.setText(text);
    }
}
