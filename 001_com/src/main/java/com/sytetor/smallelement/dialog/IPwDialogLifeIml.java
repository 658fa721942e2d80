package com.sytetor.smallelement.dialog;

/**
 * Life-cycle callbacks of a BasePowfullDialog; override the ones needed.
 */
public class IPwDialogLifeIml {

    /**
     * The dialog has resumed, so it is showing.
     */
    public void onResume() {
    }

    /**
     * The dialog has stopped, so it is no longer visible.
     */
    public void onStop() {
    }
}
