/*
 * Hashes text with SHA-256 and returns 64 lower-case hex characters. The result is a one-way
 * digest, not ciphertext.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest for the signed request headers: lower-case hex SHA-256 of the text.
 */
public class Crypto {
    public static String encrypt(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // "%02x" pads each byte to two digits: 0x0a gives "0a", and a negative byte such
                // as -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
