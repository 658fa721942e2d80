/*
 * Holds one key/value pair of product description text so it can cross Android component
 * boundaries as a Parcelable, and it is also Serializable. The constructor reads the fields in the
 * same order that writeToParcel writes them: items first, then value1.
 */
package com.sytetor.financing.bean.invest.instruction;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 产品说明的bean
 */
public class ProductionInstructionBean implements Parcelable, Serializable {
    private String items; // key项
    private String value1; // value值

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field must go in at
     * the same position in both methods, or the values shift into the wrong fields.
     */
    protected ProductionInstructionBean(Parcel in) {
        items = in.readString();
        value1 = in.readString();
    }

    public static final Creator<ProductionInstructionBean> CREATOR = new Creator<ProductionInstructionBean>() {
        @Override
        public ProductionInstructionBean createFromParcel(Parcel in) {
            return new ProductionInstructionBean(in);
        }

        @Override
        public ProductionInstructionBean[] newArray(int size) {
            return new ProductionInstructionBean[size];
        }
    };

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(items);
        dest.writeString(value1);
    }
}
