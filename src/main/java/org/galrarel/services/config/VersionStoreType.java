package org.galrarel.services.config;

/** The backends a version store can be kept in ({@code galrarel.version.store.type}). */
public enum VersionStoreType {
  /**
   * This is both the configuration default and the producer's fallback for a type without its own
   * case.
   */
  INMEMORY,
  JDBC,
  MONGODB,
  DYNAMODB
}
