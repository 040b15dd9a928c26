package org.galrarel.services.config;

import io.quarkus.runtime.StartupEvent;

import java.util.Optional;

import javax.enterprise.event.Observes;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.galrarel.model.CommitMeta;
import org.galrarel.model.Content;
import org.galrarel.versioned.BranchName;
import org.galrarel.versioned.ReferenceAlreadyExistsException;
import org.galrarel.versioned.ReferenceNotFoundException;
import org.galrarel.versioned.VersionStore;
import org.galrarel.versioned.persist.adapter.Backend;
import org.galrarel.versioned.persist.adapter.PersistVersionStore;
import org.galrarel.versioned.persist.inmem.InmemoryBackend;

/** Makes the server's version store, on the backend {@code galrarel.version.store.type} names. */
@Singleton
public class VersionStoreProducer {

  private final VersionStoreConfig config;
  private final ServerConfig serverConfig;

  @Inject
  public VersionStoreProducer(VersionStoreConfig config, ServerConfig serverConfig) {
    this.config = config;
    this.serverConfig = serverConfig;
  }

  @Produces
  @Singleton
  public VersionStore<Content, CommitMeta> versionStore() {
    return new PersistVersionStore<>(
        backend(config.getType()),
        new JsonSerializer<>(Content.class),
        new JsonSerializer<>(CommitMeta.class),
        config.getKeyListDistance());
  }

  private Backend backend(VersionStoreType type) {
    switch (type) {
      case INMEMORY:
        return new InmemoryBackend();
      default:
        throw new IllegalStateException("Version store type " + type + " is not supported yet");
    }
  }

  /** Creates the default branch on a store that does not have it. */
  void createDefaultBranch(
      @Observes StartupEvent event, VersionStore<Content, CommitMeta> store) {
    BranchName branch = BranchName.of(serverConfig.getDefaultBranch());
    try {
      store.getNamedRef(branch.getName());
    } catch (ReferenceNotFoundException notFound) {
      try {
        store.create(branch, Optional.empty());
      } catch (ReferenceAlreadyExistsException e) {
        // Another server created it meanwhile.
      } catch (ReferenceNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
