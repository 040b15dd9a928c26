package org.galrarel.versioned.persist.adapter;

import org.galrarel.versioned.Hash;
import org.galrarel.versioned.Key;
import org.immutables.value.Value;

/** A key and the hash of the commit that holds its current value. */
@Value.Immutable
public interface KeyListEntry {

  @Value.Parameter(order = 1)
  Key getKey();

  /**
   * For keys put by the commit that embeds the list, this is that commit's own hash.
   */
  @Value.Parameter(order = 2)
  Hash getCommitId();

  static KeyListEntry of(Key key, Hash commitId) {
    return ImmutableKeyListEntry.of(key, commitId);
  }
}
