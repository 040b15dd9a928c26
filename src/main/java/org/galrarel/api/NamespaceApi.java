package org.galrarel.api;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.galrarel.model.Namespace;
import org.galrarel.model.NamespacesResponse;
import org.galrarel.model.Validation;
import org.galrarel.versioned.ReferenceConflictException;
import org.galrarel.versioned.ReferenceNotFoundException;

/**
 * Namespaces: contents of type namespace, each created and deleted by a commit on a branch. A
 * namespace is named by its elements (in a path, written like a content key).
 */
public interface NamespaceApi {

  /**
   * Creates the namespace with the properties of {@code properties} (its elements are ignored);
   * refused when any content already stands at its key. Answers the namespace with its id.
   */
  Namespace createNamespace(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String branchName,
      @NotNull Namespace namespace,
      @NotNull Namespace properties)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** The namespace at {@code hashOnRef} (the head when null). */
  Namespace getNamespace(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      @NotNull Namespace namespace,
      @Pattern(regexp = Validation.HASH_REGEX, message = Validation.HASH_MESSAGE)
          String hashOnRef)
      throws ReferenceNotFoundException;

  /** Deletes the namespace; refused while any key lies under it. */
  void deleteNamespace(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String branchName,
      @NotNull Namespace namespace)
      throws ReferenceNotFoundException, ReferenceConflictException;

  /** The namespaces whose elements start with those of {@code name}; all when it is null. */
  NamespacesResponse getNamespaces(
      @Pattern(regexp = Validation.REF_NAME_REGEX, message = Validation.REF_NAME_MESSAGE)
          String refName,
      Namespace name)
      throws ReferenceNotFoundException;
}
