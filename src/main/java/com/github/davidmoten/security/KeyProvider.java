/*
 * Declares a lookup that returns raw key bytes for a named key.
 */
package com.github.davidmoten.security;

public interface KeyProvider {
    
    byte[] getKey(String keyName);

}
