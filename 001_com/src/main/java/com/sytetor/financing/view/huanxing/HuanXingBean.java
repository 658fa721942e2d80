/*
 * Holds one segment of the ring chart: its title, value and colour, plus the start angle, sweep
 * angle and hit Region that HuanXingView.setData computes from the value. The selected and pressed
 * flags are set by the view's touch handling. The view then reads them to pick each arc's stroke
 * width.
 */
package com.sytetor.financing.view.huanxing;

import android.graphics.Region;

public class HuanXingBean {

    private String title;

    private float value;

    private int colour;

    /**
     * Area of the segment in coordinates centred on the view, so touch points must be shifted by
     * half the view size before testing it.
     */
    private Region region;

    private boolean selected;

    /**
     * Angles are in degrees, clockwise from the positive x axis, as Canvas.drawArc expects.
     */
    private double startAngle;

    private double sweepAngle;

    private boolean pressed;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return colour;
    }

    public void setColor(int color) {
        this.colour = color;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(double startAngle) {
        this.startAngle = startAngle;
    }

    public double getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(double sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
