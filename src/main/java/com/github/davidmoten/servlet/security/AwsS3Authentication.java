/*
 * Checks a password against a hash and salt stored as separate objects in an S3 bucket, each named
 * after the username. Both are read as trimmed UTF-8 text before comparison.
 */
package com.github.davidmoten.servlet.security;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.S3ObjectInputStream;
import com.github.davidmoten.security.Hmac;
import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.util.function.Supplier;

public final class AwsS3Authentication {

    public static boolean isAuthorized(String username, String password, AmazonS3Client s3,
            String bucket, Supplier<String> passwordHashKey) {
        final String passwordHash;
        try (S3ObjectInputStream in = s3.getObject(bucket, username + ".hash").getObjectContent()) {
            passwordHash = new String(ByteStreams.toByteArray(in), Charsets.UTF_8).trim();
        } catch (IOException e) {
            // An I/O failure while reading or closing the stream is rethrown unchecked instead of
            // yielding false.
            throw new RuntimeException(e);
        }
        final String salt;
        try (S3ObjectInputStream in = s3.getObject(bucket, username + ".salt").getObjectContent()) {
            salt = new String(ByteStreams.toByteArray(in), Charsets.UTF_8).trim();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The salt is appended to the password, so "pw" with salt "ab" becomes "pwab" before
        // keying; the stored hash must match exactly, case included.
        return passwordHash.equals(Hmac.hmac(password + salt, passwordHashKey.get()));
    }
}
