/*
 * Checks that AwsS3Authentication accepts the right password for a user and rejects a wrong one,
 * against an S3 client stubbed with fixed content.
 */
package com.github.davidmoten.servlet.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.S3Object;
import com.google.common.base.Charsets;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class AwsS3AuthenticationTest {

    @Test
    public void testIsAuthorized() {
        // The stub returns the fixed 64-hex-digit value for key fred.hash and "abc" plus a newline
        // for any other key.
        AmazonS3Client s3 = new AmazonS3Client() {
            @Override
            public S3Object getObject(String bucket, String key) {
                S3Object o = new S3Object();
                o.setObjectContent(new ByteArrayInputStream((key.equals("fred.hash")
                        ? "047f3f5f030a6a2f5f71cb7bd875ffda4e299fc1d36a9f0efc264d58d74de43e"
                        : "abc\n").getBytes(Charsets.UTF_8)));
                return o;
            }
        };
        // Only the password differs between these calls, so the outcome rests on it.
        assertTrue(AwsS3Authentication.isAuthorized("fred", "secret", s3, "b", () -> "key"));
        assertFalse(AwsS3Authentication.isAuthorized("fred", "wrong", s3, "b", () -> "key"));
    }
}
