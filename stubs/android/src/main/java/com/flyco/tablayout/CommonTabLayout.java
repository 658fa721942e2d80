// Stand-in for FlycoTabLayout's CommonTabLayout (not served by any registry): a row of equally
// wide tabs built from setTabData, each an icon and a title with a MsgView badge beside them
// (every tab is a RelativeLayout, so the badge has RelativeLayout.LayoutParams). Tapping a tab
// makes it current and then tells the OnTabSelectListener; setCurrentTab tells no one. Reads no
// XML attributes.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * The library's CommonTabLayout also draws an indicator, an underline and dividers and can animate
 * the indicator; this stub draws none of them.
 */
public class CommonTabLayout extends FrameLayout {
    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;
    private int textSelectColor = Color.parseColor("#FF0F8CD7");
    private int textUnselectColor = Color.parseColor("#FF999999");
    private float textsize = 12;
    private int iconGravity = Gravity.TOP;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty list gives an empty row of tabs here, while the library's setTabData throws
     * IllegalStateException on a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            tabsContainer.addView(newTab(i), new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    /** Shows the badge of a tab as a plain dot. */
    public void showDot(int position) {
        UnreadMsgUtils.show(getMsgView(position), 0);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(View.GONE);
    }

    /**
     * The library turns a position past the last tab into the last tab; here such a position makes
     * getChildAt give null and the call fail.
     */
    public MsgView getMsgView(int position) {
        return (MsgView) tabsContainer.getChildAt(position).findViewWithTag("msg");
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    public void setTextUnSelectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabs();
    }

    /** Title size in sp. */
    public void setTextsize(float textsize) {
        this.textsize = textsize;
        updateTabs();
    }

    /** Side of the title the icon sits on: Gravity.LEFT, RIGHT, BOTTOM, else above it. */
    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
        updateTabs();
    }

    private View newTab(final int position) {
        Context context = getContext();
        RelativeLayout tab = new RelativeLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setId(View.generateViewId());
        content.setGravity(Gravity.CENTER);
        content.setTag("content");
        ImageView icon = new ImageView(context);
        icon.setTag("icon");
        TextView title = new TextView(context);
        title.setTag("title");
        title.setGravity(Gravity.CENTER);
        title.setText(tabEntities.get(position).getTabTitle());
        content.addView(icon);
        content.addView(title);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(content, contentParams);

        MsgView msg = new MsgView(context);
        msg.setTag("msg");
        msg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgParams.addRule(RelativeLayout.RIGHT_OF, content.getId());
        msgParams.addRule(RelativeLayout.ALIGN_TOP, content.getId());
        tab.addView(msg, msgParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabs() {
        int side = iconGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = iconGravity & Gravity.VERTICAL_GRAVITY_MASK;
        boolean horizontal = side == Gravity.LEFT || side == Gravity.RIGHT;
        boolean iconFirst = horizontal ? side == Gravity.LEFT : vertical != Gravity.BOTTOM;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            CustomTabEntity entity = tabEntities.get(i);
            boolean selected = i == currentTab;
            LinearLayout content = (LinearLayout) tab.findViewWithTag("content");
            ImageView icon = (ImageView) tab.findViewWithTag("icon");
            TextView title = (TextView) tab.findViewWithTag("title");

            content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            content.removeAllViews();
            content.addView(iconFirst ? icon : title);
            content.addView(iconFirst ? title : icon);

            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        }
    }
}
