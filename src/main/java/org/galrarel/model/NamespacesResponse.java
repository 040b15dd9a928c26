/*
 * Carries the namespaces found by a listing on a reference, as an immutable value bound to JSON
 * through ImmutableNamespacesResponse.
 */
package org.galrarel.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

/** The namespaces found on a reference. */
@Value.Immutable
@JsonSerialize(as = ImmutableNamespacesResponse.class)
@JsonDeserialize(as = ImmutableNamespacesResponse.class)
public interface NamespacesResponse {

  List<Namespace> getNamespaces();
}
