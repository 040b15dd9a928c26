/*
 * An immutable commit operation that removes the value at one key.
 */
package org.galrarel.versioned;

import org.immutables.value.Value;

/** Removes a key. */
@Value.Immutable
public interface Delete<VALUE> extends Operation<VALUE> {

  @Override
  @Value.Parameter
  Key getKey();

  static <VALUE> Delete<VALUE> of(Key key) {
    return ImmutableDelete.of(key);
  }
}
