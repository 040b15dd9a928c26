/*
 * Defines an immutable commit value: a required hash and metadata, a list of additional parent
 * hashes, and an optional parent hash and operation list.
 */
package org.galrarel.versioned;

import java.util.List;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public interface Commit<METADATA, VALUE> {

  static <METADATA, VALUE> ImmutableCommit.Builder<METADATA, VALUE> builder() {
    return ImmutableCommit.builder();
  }

  Hash getHash();

  List<Hash> getAdditionalParents();

  METADATA getCommitMeta();

  @Nullable
  Hash getParentHash();

  @Nullable
  List<Operation<VALUE>> getOperations();
}
