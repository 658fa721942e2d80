package com.sytetor.financing.stubserver;

/**
 * An answer that a handler returns to send the browser on with HTTP 302 to another address (the
 * depository pages' return to the platform), instead of the envelope.
 */
final class Redirect {

    final String location;

    Redirect(String location) {
        this.location = location;
    }
}
