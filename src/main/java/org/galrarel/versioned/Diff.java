package org.galrarel.versioned;

import java.util.Optional;

import org.immutables.value.Value;

/** The value of one key in two states; absent where the key is not present. */
@Value.Immutable
public interface Diff<VALUE> {

  /**
   * An empty from value means the key was added, and an empty to value means it was removed.
   */
  @Value.Parameter(order = 1)
  Key getKey();

  @Value.Parameter(order = 2)
  Optional<VALUE> getFromValue();

  @Value.Parameter(order = 3)
  Optional<VALUE> getToValue();

  static <VALUE> Diff<VALUE> of(Key key, Optional<VALUE> fromValue, Optional<VALUE> toValue) {
    return ImmutableDiff.of(key, fromValue, toValue);
  }
}
