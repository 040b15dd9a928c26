package org.galrarel.versioned;

/** A change refused because the state is not the expected one. */
public class ReferenceConflictException extends VersionStoreException {

  /**
   * Thrown when a given expected hash is not the reference's head.
   */
  public ReferenceConflictException(String message) {
    super(message);
  }
}
