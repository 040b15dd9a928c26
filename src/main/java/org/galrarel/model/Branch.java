/*
 * Defines a branch as an immutable reference that Jackson reads and writes through the generated
 * ImmutableBranch, tagged BRANCH when typed.
 */
package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableBranch.class)
@JsonDeserialize(as = ImmutableBranch.class)
@JsonTypeName("BRANCH")
public interface Branch extends Reference {

  /**
   * Accepts a null hash and leaves the branch without one.
   */
  static Branch of(String name, @Nullable String hash) {
    return ImmutableBranch.builder().name(name).hash(hash).build();
  }
}
