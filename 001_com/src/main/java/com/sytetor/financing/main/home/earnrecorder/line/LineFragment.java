/*
 * Keeps the chart's labels, series, selected index and unit in fields. showData pushes them to the
 * chart from both onCreateView and setData, so whichever of the two runs last fills the chart. The
 * arguments from newInstance are read in onCreate only while no data has been set, so a setData
 * call made before onCreate wins over them. Chart taps are relayed through the fragment's own
 * listener.
 */
package com.sytetor.financing.main.home.earnrecorder.line;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The earnings curve: a LineChartView over labels and series. A tap on a label reaches the
 * OnTabSelectedListener. Data set before the view exists is shown once it is created.
 */
public class LineFragment extends Fragment {

    public interface OnTabSelectedListener {
        void onTabSelected(int index, String title, List<Float> values);
    }

    private LineChartView chartView;
    private ArrayList<String> labels;
    private ArrayList<LineData> lines;
    /**
     * These defaults apply when only the newInstance data is shown, and setData replaces both of
     * them.
     */
    private int selected = 1;
    private String unit = "日";
    private OnTabSelectedListener onTabSelectedListener;

    public static LineFragment newInstance(ArrayList<String> labels, ArrayList<LineData> lines) {
        Bundle args = new Bundle();
        args.putStringArrayList("labels", labels);
        args.putParcelableArrayList("lines", lines);
        LineFragment fragment = new LineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null labels field shows that no setData call came first.
        if (labels == null && getArguments() != null) {
            labels = getArguments().getStringArrayList("labels");
            lines = getArguments().getParcelableArrayList("lines");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new chart is built for each view creation, so the fields, not the old view, carry the
        // data when the view is created again.
        chartView = new LineChartView(inflater.getContext());
        chartView.setOnTabSelectedListener(new LineChartView.onTabSelectedListener() {
            @Override
            public void onTabSelected(int index, String xaxis, List<Float> yaxis) {
                // The chart's listener is wrapped so that the fragment's listener can be set or
                // replaced at any time, even after the view exists.
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(index, xaxis, yaxis);
                }
            }
        });
        showData();
        return chartView;
    }

    public void setData(ArrayList<String> labels, ArrayList<LineData> lines, int selected, String unit) {
        this.labels = labels;
        this.lines = lines;
        this.selected = selected;
        this.unit = unit;
        showData();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * An empty or uneven data set leaves the chart as it is.
     */
    private void showData() {
        // Before onCreateView, chartView is null and the data only waits in the fields.
        if (chartView == null || labels == null || labels.isEmpty()) {
            return;
        }
        // Any exception from the chart is printed and swallowed, so showData never throws to
        // setData or onCreateView.
        try {
            chartView.setData(labels, lines, selected, unit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
