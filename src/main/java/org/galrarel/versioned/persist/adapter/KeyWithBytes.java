/*
 * Pairs a key with its serialized value; commit log entries list their puts this way, and value
 * lookups scan those puts by key.
 */
package org.galrarel.versioned.persist.adapter;

import com.google.protobuf.ByteString;

import org.galrarel.versioned.Key;
import org.immutables.value.Value;

/** A key and its value, as bytes. */
@Value.Immutable
public interface KeyWithBytes {

  @Value.Parameter(order = 1)
  Key getKey();

  @Value.Parameter(order = 2)
  ByteString getValue();

  static KeyWithBytes of(Key key, ByteString value) {
    return ImmutableKeyWithBytes.of(key, value);
  }
}
