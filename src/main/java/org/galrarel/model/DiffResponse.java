package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.annotation.Nullable;

import org.immutables.value.Value;

/** The keys whose contents differ between two references. */
@Value.Immutable
@JsonSerialize(as = ImmutableDiffResponse.class)
@JsonDeserialize(as = ImmutableDiffResponse.class)
public interface DiffResponse {

  /**
   * One entry for each key whose content differs.
   */
  List<DiffEntry> getDiffs();

  /** One key's content on each side; null where the key is absent. */
  @Value.Immutable
  @JsonSerialize(as = ImmutableDiffEntry.class)
  @JsonDeserialize(as = ImmutableDiffEntry.class)
  interface DiffEntry {

    @Value.Parameter(order = 1)
    ContentKey getKey();

    @Nullable
    @Value.Parameter(order = 2)
    Content getFrom();

    @Nullable
    @Value.Parameter(order = 3)
    Content getTo();

    /**
     * Either content may be null, but not the key.
     */
    static DiffEntry of(ContentKey key, @Nullable Content from, @Nullable Content to) {
      return ImmutableDiffEntry.of(key, from, to);
    }
  }
}
