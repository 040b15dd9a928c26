/*
 * Holds a commit hash as a lower-case hex string, checked on creation, and converts it to and from
 * raw bytes.
 */
package org.galrarel.versioned;

import com.google.protobuf.ByteString;

import java.util.regex.Pattern;

import org.immutables.value.Value;

/** The hash of a commit, as lower-case hex. */
@Value.Immutable
public abstract class Hash {

  /**
   * One or more pairs of lower-case hex digits. Empty, odd-length or upper-case strings fail.
   */
  private static final Pattern HEX = Pattern.compile("([0-9a-f]{2})+");

  @Value.Parameter
  public abstract String asString();

  public ByteString asBytes() {
    String s = asString();
    byte[] bytes = new byte[s.length() / 2];
    // Each two characters give one byte, so "0aff" becomes the bytes 0x0a and 0xff.
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    }
    return ByteString.copyFrom(bytes);
  }

  @Value.Check
  protected void check() {
    if (!HEX.matcher(asString()).matches()) {
      throw new IllegalArgumentException("Invalid hash '" + asString() + "'");
    }
  }

  public static Hash of(String hash) {
    return ImmutableHash.of(hash);
  }

  public static Hash of(ByteString bytes) {
    StringBuilder sb = new StringBuilder();
    // %02x prints negative bytes as their unsigned value, so 0xff gives ff. An empty ByteString
    // gives an empty string, which fails the check.
    for (byte b : bytes) {
      sb.append(String.format("%02x", b));
    }
    return of(sb.toString());
  }

  @Override
  public String toString() {
    return asString();
  }
}
