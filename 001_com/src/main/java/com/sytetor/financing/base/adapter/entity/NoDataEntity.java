/*
 * Holds the text for an empty-state display: a title, a message, a flag for showing a button and
 * the button's label, plus a visible flag. Every field is stored as given, with no validation and
 * no defaults beyond Java's.
 */
package com.sytetor.financing.base.adapter.entity;

public class NoDataEntity {
    /**
     * Only read in this class; no method here assigns it, so it keeps its default false.
     */
    private boolean visible;
    private String title;
    private String message;
    /**
     * Independent of buttonText: nothing here requires a label when the flag is true.
     */
    private boolean showButton;
    private String buttonText;

    public boolean isVisible() {
        return visible;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
