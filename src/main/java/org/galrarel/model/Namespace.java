/*
 * Describes a namespace as content: its list of elements and a map of string properties, tagged
 * NAMESPACE in JSON.
 */
package org.galrarel.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.Map;

import org.immutables.value.Value;

/** A namespace: its elements and properties. */
@Value.Immutable
@JsonSerialize(as = ImmutableNamespace.class)
@JsonDeserialize(as = ImmutableNamespace.class)
@JsonTypeName("NAMESPACE")
public interface Namespace extends Content {

  List<String> getElements();

  Map<String, String> getProperties();

  /**
   * Fixed to NAMESPACE. Content keeps this getter out of the JSON, so the type there comes from
   * the subtype name.
   */
  @Override
  default Type getType() {
    return Type.NAMESPACE;
  }
}
