/*
 * Holds one chart line's values and its color for LineChartView.setData, and can pass through a
 * Parcel, where writeToParcel and the Parcel constructor carry the color int.
 */
package com.sytetor.financing.home.earn.line;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LineData implements Parcelable {
    private List<Float> values;
    private int color;

    /**
     * The framework calls createFromParcel and newArray, which forward to typed helpers.
     */
    public static final Creator<LineData> CREATOR = new Creator() {
        public LineData fromParcel(Parcel source) {
            return new LineData(source);
        }

        public LineData[] newLineDataArray(int size) {
            return new LineData[size];
        }

        @Override
        public Object createFromParcel(Parcel in) {
            return this.fromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newLineDataArray(size);
        }
    };

    public LineData() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected LineData(Parcel in) {
        this.color = in.readInt();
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
