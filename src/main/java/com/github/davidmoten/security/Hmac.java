/*
 * Computes HMAC-SHA256 of a UTF-8 message under a UTF-8 key, returned as lowercase hex.
 */
package com.github.davidmoten.security;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

public final class Hmac {

    public static String hmac(String message, String key) {
        return Hashing.hmacSha256(key.getBytes(Charsets.UTF_8)).hashString(message, Charsets.UTF_8)
                .toString();
    }
}
