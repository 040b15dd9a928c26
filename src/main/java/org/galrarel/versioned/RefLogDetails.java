package org.galrarel.versioned;

import java.util.List;

import org.immutables.value.Value;

/** One reference operation as the reflog records it. */
@Value.Immutable
public interface RefLogDetails {

  /**
   * These strings are persisted as they are. Renaming one changes how stored records read.
   */
  String CREATE_REFERENCE = "CREATE_REFERENCE";
  String ASSIGN_REFERENCE = "ASSIGN_REFERENCE";
  String DELETE_REFERENCE = "DELETE_REFERENCE";
  String COMMIT = "COMMIT";
  String MERGE = "MERGE";

  String getRefName();

  /** {@code Branch} or {@code Tag}. */
  String getRefType();

  /** One of the operation constants above. */
  String getOperation();

  /** Microseconds since the epoch. */
  long getOperationTime();

  /** The hash the reference points at after the operation (before it, for a delete). */
  Hash getCommitHash();

  /** The hashes the operation came from: the old hash of an assign, the merged-in hash. */
  List<Hash> getSourceHashes();

  /**
   * All fields except the source hash list must be set before build().
   */
  static ImmutableRefLogDetails.Builder builder() {
    return ImmutableRefLogDetails.builder();
  }
}
