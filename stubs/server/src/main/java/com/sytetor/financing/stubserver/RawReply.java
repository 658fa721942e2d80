package com.sytetor.financing.stubserver;

import java.nio.charset.StandardCharsets;

/**
 * An answer that a handler returns to be sent as is instead of in the envelope: web pages, files,
 * and calls whose answer the app reads as the raw body.
 */
final class RawReply {

    final String contentType;
    final byte[] body;

    RawReply(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    static RawReply html(String html) {
        return new RawReply("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
