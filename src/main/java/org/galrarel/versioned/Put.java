/*
 * An immutable commit operation that sets one key to a value; of takes the key first, then the
 * value.
 */
package org.galrarel.versioned;

import org.immutables.value.Value;

/** Sets the value of a key. */
@Value.Immutable
public interface Put<VALUE> extends Operation<VALUE> {

  @Override
  @Value.Parameter(order = 1)
  Key getKey();

  @Value.Parameter(order = 2)
  VALUE getValue();

  static <VALUE> Put<VALUE> of(Key key, VALUE value) {
    return ImmutablePut.of(key, value);
  }
}
