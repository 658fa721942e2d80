package com.sytetor.financing.main.home.earnrecorder.pie;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.financing.home.earn.pie.PieChartView;

import java.util.ArrayList;

/**
 * The cumulative earnings pie, drawn by home.earn.pie.PieChartView: one slice per value in the
 * colour resource at the same position. A tap on a slice reaches the OnItemChangedListener.
 */
public class PieFragment extends Fragment {

    public interface OnItemChangedListener {
        /**
         * @param index    position of the slice's value
         * @param color    its colour resource
         * @param value    its value
         * @param isSingle true when the slice is picked, false when it is let go
         */
        void onItemChanged(int index, int color, double value, boolean isSingle);
    }

    private PieChartView chartView;
    private ArrayList<Integer> colors;
    private ArrayList<Double> values;
    private OnItemChangedListener onItemChangedListener;

    @SuppressWarnings("unchecked")
    public static PieFragment newInstance(ArrayList<Integer> colors, ArrayList<Double> values) {
        Bundle args = new Bundle();
        args.putIntegerArrayList("colors", colors);
        args.putSerializable("values", values);
        PieFragment fragment = new PieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (colors == null && getArguments() != null) {
            colors = getArguments().getIntegerArrayList("colors");
            values = (ArrayList<Double>) getArguments().getSerializable("values");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chartView = new PieChartView(inflater.getContext());
        chartView.setOnItemChangedListener(new PieChartView.OnItemChangedListener() {
            @Override
            public void onItemChanged(int type, int index, double value, boolean openAsk) {
                if (onItemChangedListener != null) {
                    int color = colors != null && type < colors.size() ? colors.get(type) : 0;
                    onItemChangedListener.onItemChanged(type, color, value, openAsk);
                }
            }
        });
        chartView.setData(values, colors);
        return chartView;
    }

    public void setData(ArrayList<Integer> colors, ArrayList<Double> values) {
        this.colors = colors;
        this.values = values;
        if (chartView != null) {
            chartView.setData(values, colors);
        }
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.onItemChangedListener = listener;
    }
}
