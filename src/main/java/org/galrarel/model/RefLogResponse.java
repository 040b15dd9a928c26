package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.List;

import org.immutables.value.Value;

/** Reference operations, newest first. */
@Value.Immutable
@JsonSerialize(as = ImmutableRefLogResponse.class)
@JsonDeserialize(as = ImmutableRefLogResponse.class)
public interface RefLogResponse {

  /**
   * The list is in the order the response documents, newest first, and callers may depend on it.
   */
  List<RefLogEntry> getLogEntries();

  /**
   * Describes one operation on one reference. The fields are plain strings, so values outside the
   * documented ones are read without error.
   */
  @Value.Immutable
  @JsonSerialize(as = ImmutableRefLogEntry.class)
  @JsonDeserialize(as = ImmutableRefLogEntry.class)
  interface RefLogEntry {

    /**
     * The name as stored, without its type; getRefType tells branches and tags apart.
     */
    String getRefName();

    /** {@code Branch} or {@code Tag}. */
    String getRefType();

    /** CREATE_REFERENCE, ASSIGN_REFERENCE, DELETE_REFERENCE, COMMIT or MERGE. */
    String getOperation();

    Instant getOperationTime();

    /** The hash the reference points at after the operation (before it, for a delete). */
    String getCommitHash();

    /** The hashes the operation came from: the old hash of an assign, the merged-in hash. */
    List<String> getSourceHashes();
  }
}
