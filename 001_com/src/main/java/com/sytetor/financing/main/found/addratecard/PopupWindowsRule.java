/*
 * A full-screen popup that shows rule text split into paragraphs. It fades in and is shown as soon
 * as it is constructed. The close icon fades it back out and dismisses it only once that animation
 * ends.
 */
package com.sytetor.financing.main.found.addratecard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sytetor.financing.R;
import com.sytetor.financing.view.paragraph.ParagraphViewGroup;

public class PopupWindowsRule extends PopupWindow {


    public PopupWindowsRule(final Context context, View aView, String content) {

        final View contentView = View.inflate(context, R.layout.activity_rule_active, null);

        // A width and height of -1 equal MATCH_PARENT, so the popup covers the whole window.
        setWidth(-1);
        setHeight(-1);

        ParagraphViewGroup line = (ParagraphViewGroup) contentView.findViewById(R.id.line_popup);
        line.setParagraphsDefault(content);
        //淡入淡出效果
        ObjectAnimator anim = ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f);
        anim.setDuration(400).start();

        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        // aView supplies the window to attach to. Building this object therefore shows it at once,
        // anchored to the bottom.
        showAtLocation(aView, Gravity.BOTTOM, 0, 0);
        update();
        ((ImageView) contentView.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "alpha", 1.0f, 0.0f);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Listeners are removed before dismissing so this end callback cannot run
                        // again if the animator is reused.
                        animator.removeAllListeners();
                        dismiss();
                    }
                });
                animator.setDuration(400).start();
            }
        });
    }
}
