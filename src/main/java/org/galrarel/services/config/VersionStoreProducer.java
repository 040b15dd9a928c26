package org.galrarel.services.config;

import io.quarkus.runtime.StartupEvent;

import java.util.Optional;

import javax.enterprise.event.Observes;
import javax.enterprise.inject.Produces;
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

  @Produces
  @Singleton
  public VersionStore<Content, CommitMeta> versionStore(VersionStoreConfig config) {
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
      @Observes StartupEvent event,
      VersionStore<Content, CommitMeta> store,
      ServerConfig serverConfig) {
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
