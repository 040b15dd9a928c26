package org.galrarel.versioned;

import org.immutables.value.Value;

/** A named reference and the hash it points at. */
@Value.Immutable
public interface ReferenceInfo {

  /**
   * Equality covers both the reference and the hash, so one name at two hashes gives two unequal
   * values.
   */
  @Value.Parameter(order = 1)
  NamedRef getNamedRef();

  @Value.Parameter(order = 2)
  Hash getHash();

  static ReferenceInfo of(NamedRef namedRef, Hash hash) {
    return ImmutableReferenceInfo.of(namedRef, hash);
  }
}
