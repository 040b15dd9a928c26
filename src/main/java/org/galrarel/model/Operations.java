/*
 * Holds a commit's metadata with its list of operations; validation cascades into both, and no
 * list element may be null.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.immutables.value.Value;

/** The body of a commit: its metadata and its operations. */
@Value.Immutable
@JsonSerialize(as = ImmutableOperations.class)
@JsonDeserialize(as = ImmutableOperations.class)
public interface Operations {

  @NotNull
  @Valid
  CommitMeta getCommitMeta();

  /**
   * The type-use annotations apply to each element, so one null or invalid operation fails
   * validation of the whole body.
   */
  List<@Valid @NotNull Operation> getOperations();
}
