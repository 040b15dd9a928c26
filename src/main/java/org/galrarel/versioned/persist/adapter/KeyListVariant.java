package org.galrarel.versioned.persist.adapter;

/** How a commit's key list is kept. */
public enum KeyListVariant {
  /** The full key list is embedded in the commit log entry. */
  EMBEDDED
}
