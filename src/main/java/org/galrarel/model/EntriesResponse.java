/*
 * Lists the entries of a reference, each an immutable pair of a content key and its content type,
 * bound to JSON through the generated classes.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

/** The keys present on a reference, with the type of their content. */
@Value.Immutable
@JsonSerialize(as = ImmutableEntriesResponse.class)
@JsonDeserialize(as = ImmutableEntriesResponse.class)
public interface EntriesResponse {

  List<Entry> getEntries();

  @Value.Immutable
  @JsonSerialize(as = ImmutableEntry.class)
  @JsonDeserialize(as = ImmutableEntry.class)
  interface Entry {

    @Value.Parameter(order = 1)
    ContentKey getKey();

    @Value.Parameter(order = 2)
    Content.Type getType();

    /**
     * The argument order follows the parameter orders, key then type. An entry keeps only the
     * type, not the content itself.
     */
    static Entry of(ContentKey key, Content.Type type) {
      return ImmutableEntry.of(key, type);
    }
  }
}
