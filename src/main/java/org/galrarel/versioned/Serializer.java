package org.galrarel.versioned;

import com.google.protobuf.ByteString;

/** Turns values or commit metadata into the bytes the store keeps, and back. */
public interface Serializer<T> {

  ByteString toBytes(T value);

  /**
   * Must read back what toBytes wrote for the same type.
   */
  T fromBytes(ByteString bytes);
}
