package org.galrarel.versioned;

/** A reference that already exists. */
public class ReferenceAlreadyExistsException extends VersionStoreException {

  /**
   * Checked, like every VersionStoreException, so the REST methods declare it.
   */
  public ReferenceAlreadyExistsException(String message) {
    super(message);
  }
}
