/*
 * Builds two dialogs with DialogFactory in a Robolectric activity, shows each, clicks its right
 * button and checks the events logged by the life-cycle callbacks and button listeners. After each
 * show and each click the main looper is idled so the fragment transactions run before the dialog
 * is checked. One life object and one event list serve both dialogs; the list is cleared between
 * them.
 */
package com.sytetor.smallelement.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.common.widget.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A dialog built from its layout, shown, and closed by its buttons, with its life-cycle callbacks. */
@RunWith(RobolectricTestRunner.class)
public class DialogLifeTest {

    @Test
    public void aDialogReportsShowingAndClosingAndItsButtonsConfirmOrCancel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        IPwDialogLifeIml life = new IPwDialogLifeIml() {
            @Override
            public void onResume() {
                events.add("resume");
            }

            @Override
            public void onStop() {
                events.add("stop");
            }
        };

        // Title, message, left and right button texts, no left listener and a right listener that
        // logs confirm.
        BasePowfullDialog confirm = DialogFactory.createMessageDialog(activity, activity.getSupportFragmentManager(),
                "提示", "确定手机号码", "取消", "确定", null, v -> events.add("confirm"), 0).setPwDialogLife(life);
        confirm.showDialog();
        // Showing goes through a fragment transaction posted to the main looper; without idling,
        // the dialog would not be showing yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.getDialog().isShowing());
        assertEquals("确定手机号码", ((TextView) confirm.getInsideView(R.id.tv_dialog_message)).getText().toString());
        // btn_dialog_right carries the right listener: the click logs confirm and the dialog is
        // removed.
        confirm.getInsideView(R.id.btn_dialog_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isAdded());
        // resume comes on showing, confirm from the click, stop as the dialog closes.
        assertEquals(Arrays.asList("resume", "confirm", "stop"), events);

        events.clear();
        // A dialog with the single button 知道了, whose click cancels it, so the cancel listener logs
        // cancel between resume and stop.
        BasePowfullDialog cancel = DialogFactory.createRightCancelDialog(activity, activity.getSupportFragmentManager(), "提示", "内容", "知道了")
                .setPwDialogLife(life).setDialogOnCancelListener(d -> events.add("cancel"));
        cancel.showDialog();
        shadowOf(Looper.getMainLooper()).idle();
        cancel.getInsideView(R.id.btn_dialog_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancel.isAdded());
        assertEquals(Arrays.asList("resume", "cancel", "stop"), events);
    }
}
