package org.galrarel.versioned;

/** A reference, hash or key that does not exist. */
public class ReferenceNotFoundException extends VersionStoreException {

  /**
   * Also covers unknown hashes and keys, not only references.
   */
  public ReferenceNotFoundException(String message) {
    super(message);
  }
}
