package org.galrarel.versioned.persist.adapter;

import java.util.List;

import org.immutables.value.Value;

/** Every key present at a commit, each with the hash of the commit that holds its value. */
@Value.Immutable
public interface KeyList {

  /**
   * When written by the version store, the entries are in key order, one per key.
   */
  @Value.Parameter
  List<KeyListEntry> getKeys();

  static KeyList of(List<KeyListEntry> keys) {
    return ImmutableKeyList.of(keys);
  }
}
