package com.sytetor.financing.mine.set.password.gusterpwd;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;

/**
 * 九宫格中的一个点：序号，圆心，触摸区域和状态（1 正常，2 选中，3 错误，4 成功）
 */
public class DotBean {

    private int index;
    private PointF center;
    private Region region;
    private int state;

    /**
     * 回到正常状态
     */
    public void init() {
        state = 1;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public PointF getCenter() {
        return center;
    }

    public void setCenter(PointF center) {
        this.center = center;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 触摸区域：path 所围的部分，限制在 clip 之内
     */
    public void setPathRegion(Path path, Region clip) {
        region = new Region();
        region.setPath(path, clip);
    }

    public Region getRegion() {
        return region;
    }
}
