package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.annotation.Nullable;

import org.immutables.value.Value;

/** The commits of a reference, newest first. */
@Value.Immutable
@JsonSerialize(as = ImmutableLogResponse.class)
@JsonDeserialize(as = ImmutableLogResponse.class)
public interface LogResponse {

  List<LogEntry> getLogEntries();

  /** One commit; its hash is the commit meta's hash. */
  @Value.Immutable
  @JsonSerialize(as = ImmutableLogEntry.class)
  @JsonDeserialize(as = ImmutableLogEntry.class)
  interface LogEntry {

    /**
     * Required; an entry cannot be built without it.
     */
    CommitMeta getCommitMeta();

    /** The direct parent's hash; for the first commit, the empty state's hash. */
    @Nullable
    String getParentCommitHash();

    /**
     * Parents beyond the direct one; an empty list when there are none.
     */
    List<String> getAdditionalParents();

    /** Null unless the operations were asked for. */
    @Nullable
    List<Operation> getOperations();
  }
}
