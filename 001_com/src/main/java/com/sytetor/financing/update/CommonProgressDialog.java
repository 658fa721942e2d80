/*
 * Shows download progress in a custom dialog layout with a bar, a megabyte counter, a bold
 * percentage and a message. Values set before the views exist are kept in pending fields and
 * applied once onCreate has inflated the layout. Each change to the bar sends a message to a
 * handler built in onCreate, and its handleMessage rewrites both text views from the bar's current
 * progress and max on the thread that created it. Callers on a worker thread, such as the download
 * loop, therefore only touch the bar itself.
 */
package com.sytetor.financing.update;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytetor.financing.R;

import java.text.NumberFormat;

/**
 * 自定义ProgressDialog
 */
public class CommonProgressDialog extends AlertDialog {

    private ProgressBar progressBar;
    private TextView numberText, percentText, messageText;

    private NumberFormat percentFormat;

    private int pendingMax;
    private int pendingProgress;
    private CharSequence pendingMessage;
    private boolean started;
    private String progressFormat;
    private Handler handler;

    public CommonProgressDialog(Context context) {
        super(context);
        initFormats();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置自定义View
        setContentView(R.layout.update_progress_dialog);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        numberText = (TextView) findViewById(R.id.progress_number);
        percentText = (TextView) findViewById(R.id.progress_percent);
        messageText = (TextView) findViewById(R.id.progress_message);
        // Built here rather than in the constructor, so updateProgressView is usable only once the
        // views exist; setMaxProgress guards on progressBar and setProgress on started for that
        // reason.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int progress = progressBar.getProgress();
                int max = progressBar.getMax();
                // Byte counts are shown in megabytes: 5,242,880 of 10,485,760 bytes formats as
                // 5.00M/10.00M and 50%.
                double dProgress = progress / (1024*1024.0);
                double dMax = max / (1024*1024.0);
                if (progressFormat != null){
                    String formatMsg = progressFormat;
                    numberText.setText(String.format(formatMsg, dProgress, dMax));
                }else {
                    numberText.setText("");
                }
                if (percentFormat != null){
                    double percent = (double) progress / (double) max;
                    SpannableString tmp = new SpannableString(percentFormat.format(percent));
                    tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentText.setText(tmp);
                }else {
                    percentText.setText("");
                }
            }
        };
        updateProgressView();

        if (pendingMessage != null) {
            setMessage(pendingMessage);
        }
        // Zero pending values are skipped, so a max or progress of 0 set early leaves the layout
        // defaults in place.
        if (pendingMax > 0) {
            setMaxProgress(pendingMax);
        }
        if (pendingProgress > 0) {
            progressBar.setProgress(pendingProgress);
            updateProgressView();
        }
    }

    private void initFormats() {
        progressFormat = "%1.2fM/%2.2fM";
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(0);
    }

    /**
     * Relies on handler, so it may only run after onCreate.
     */
    private void updateProgressView() {
        handler.sendEmptyMessage(0);
    }

    public void setMaxProgress(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            updateProgressView();
        } else {
            pendingMax = max;
        }
    }

    /**
     * Until onStart has run the value is only stored, and onCreate is what applies the stored
     * value.
     */
    public void setProgress(int value) {
        if (started) {
            progressBar.setProgress(value);
            updateProgressView();
        } else {
            pendingProgress = value;
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        if (messageText != null) {
            messageText.setText(message);
        } else {
            pendingMessage = message;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared again in onStop, so progress set while the dialog is stopped only goes to
        // pendingProgress.
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

}
