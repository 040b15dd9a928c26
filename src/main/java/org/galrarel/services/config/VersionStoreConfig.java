package org.galrarel.services.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

/** The version store's settings, under {@code galrarel.version.store}. */
@ConfigMapping(prefix = "galrarel.version.store")
public interface VersionStoreConfig {

  /**
   * An unset type means INMEMORY. The value must name a VersionStoreType constant, and
   * key-list-distance defaults to 20 commits.
   */
  @WithName("type")
  @WithDefault("INMEMORY")
  VersionStoreType getType();

  /** Every this many commits, a commit embeds the full key list. */
  @WithName("key-list-distance")
  @WithDefault("20")
  int getKeyListDistance();

  /** The database of the MONGODB store. */
  @WithName("mongodb.database")
  @WithDefault("galrarel")
  String getMongoDatabase();
}
