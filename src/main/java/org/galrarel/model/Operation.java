/*
 * Describes one change in a commit as JSON, picking the Put or Delete subtype from a "type"
 * property whose value is PUT or DELETE. Jackson reads and writes each subtype through its
 * Immutables-generated class. Bean validation checks that the key, and a put's content, are
 * present and valid.
 */
package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.immutables.value.Value;

/** A change of one key in a commit. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
  @JsonSubTypes.Type(value = Operation.Put.class, name = "PUT"),
  @JsonSubTypes.Type(value = Operation.Delete.class, name = "DELETE")
})
public interface Operation {

  // @Valid cascades into the key's own constraints, so a present key can still fail validation.
  @NotNull
  @Valid
  ContentKey getKey();

  /** Sets the content of the key. */
  @Value.Immutable
  @JsonSerialize(as = ImmutablePut.class)
  @JsonDeserialize(as = ImmutablePut.class)
  @JsonTypeName("PUT")
  interface Put extends Operation {

    @NotNull
    @Valid
    Content getContent();

    /**
     * The generated builder rejects a null key or content, because Immutables attributes are
     * non-null unless marked otherwise.
     */
    static Put of(ContentKey key, Content content) {
      return ImmutablePut.builder().key(key).content(content).build();
    }
  }

  /** Removes the key. */
  @Value.Immutable
  @JsonSerialize(as = ImmutableDelete.class)
  @JsonDeserialize(as = ImmutableDelete.class)
  @JsonTypeName("DELETE")
  interface Delete extends Operation {

    static Delete of(ContentKey key) {
      return ImmutableDelete.builder().key(key).build();
    }
  }
}
