package org.galrarel.versioned;

/** A named reference: a {@link BranchName} or a {@link TagName}. */
public interface NamedRef {

  String getName();

  /** {@code Branch} or {@code Tag}: the type as the reflog and the backends write it. */
  static String typeName(NamedRef ref) {
    // The reflog's refType holds these strings, and of() reads them back.
    return ref instanceof TagName ? "Tag" : "Branch";
  }

  /** The reference of that {@link #typeName(NamedRef) type name} and name. */
  static NamedRef of(String typeName, String name) {
    // Any other string, null included, gives a branch.
    return "Tag".equals(typeName) ? TagName.of(name) : BranchName.of(name);
  }
}
