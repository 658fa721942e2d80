/*
 * Holds one series for LineChartView: its values and its line color. The Parcelable methods write
 * and read only the color, in the same single-int order, so an object rebuilt from a Parcel has no
 * values.
 */
package com.sytetor.financing.main.home.earnrecorder.line;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LineData implements  Parcelable{

    /**
     * Must read fields in the order writeToParcel writes them; here that is just the color.
     */
    protected LineData(Parcel in) {
        color = in.readInt();
    }

    /**
     * Factory that Parcelable requires for rebuilding objects and arrays.
     */
    public static final Creator<LineData> CREATOR = new Creator<LineData>() {
        @Override
        public LineData createFromParcel(Parcel source) {
            return new LineData(source);
        }

        @Override
        public LineData[] newArray(int size) {
            return new LineData[size];
        }
    };

    //折线数据源
    private List<Float> values;

    //折线颜色
    private int color;


    /**
     * Values stay null until setValues, and LineChartView.setData rejects a series without values.
     */
    public LineData(){
    }

    public List<Float> getValues() {
        return values;
    }

    public void setValues(List<Float> values) {
        this.values = values;
    }


    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "LineData{" +
                "lineValues=" + values +
                ", lineColor=" + color +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color);
    }
}
