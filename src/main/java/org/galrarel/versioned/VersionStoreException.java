package org.galrarel.versioned;

/** The base of the exceptions the version store throws. */
public abstract class VersionStoreException extends Exception {

  /**
   * Checked, so every method that throws a subclass has to declare it.
   */
  protected VersionStoreException(String message) {
    super(message);
  }
}
