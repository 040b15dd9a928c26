/*
 * Holds a commit's metadata as an immutable value bound to JSON through ImmutableCommitMeta. Only
 * the message is required, and properties is a map from string to string.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.Map;

import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

import org.immutables.value.Value;

/** The metadata of a commit; the server sets the commit time and the hash. */
@Value.Immutable
@JsonSerialize(as = ImmutableCommitMeta.class)
@JsonDeserialize(as = ImmutableCommitMeta.class)
public interface CommitMeta {

  @NotNull
  String getMessage();

  @Nullable
  String getCommitter();

  @Nullable
  String getAuthor();

  @Nullable
  Instant getCommitTime();

  @Nullable
  String getHash();

  Map<String, String> getProperties();

  /**
   * Sets only the message, so every nullable field stays null and the properties map stays empty.
   */
  static CommitMeta fromMessage(String message) {
    return ImmutableCommitMeta.builder().message(message).build();
  }
}
