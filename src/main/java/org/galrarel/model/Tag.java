/*
 * A tag reference, read and written as JSON with "type": "TAG" through its generated immutable
 * class.
 */
package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableTag.class)
@JsonDeserialize(as = ImmutableTag.class)
@JsonTypeName("TAG")
public interface Tag extends Reference {

  /**
   * The hash may be null, since Reference marks it nullable, which gives a tag without a target
   * hash.
   */
  static Tag of(String name, @Nullable String hash) {
    return ImmutableTag.builder().name(name).hash(hash).build();
  }
}
