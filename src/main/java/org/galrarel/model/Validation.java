package org.galrarel.model;

/** The patterns that reference names and hashes must match. */
public final class Validation {

  /**
   * Anchored at both ends, so the whole name must match and not only a part of it.
   */
  public static final String REF_NAME_REGEX = "^[A-Za-z][A-Za-z0-9_.-]*$";
  /**
   * Pairs of lower-case hex digits, at least one: "ab12" matches, while "abc" (odd length), "AB"
   * and "" do not.
   */
  public static final String HASH_REGEX = "^([0-9a-f]{2})+$";
  public static final String REF_NAME_MESSAGE =
      "must start with a letter, followed by letters, digits, '_', '.' or '-'";
  public static final String HASH_MESSAGE = "must be a lower-case hex string";

  private Validation() {}
}
