/*
 * Builds the server's single version store and makes sure its default branch exists. The producer
 * picks the backend from the configured type, wires JSON serializers for contents and commit
 * metadata, and passes the key-list distance. When the application starts, the observer receives
 * that store, looks up the default branch and creates it only when the lookup reports it missing.
 */
package org.galrarel.services.config;

import io.quarkus.runtime.StartupEvent;

import java.util.Optional;

import javax.enterprise.event.Observes;
import javax.enterprise.inject.Instance;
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
import org.galrarel.versioned.persist.dynamodb.DynamoBackend;
import org.galrarel.versioned.persist.inmem.InmemoryBackend;
import org.galrarel.versioned.persist.jdbc.JdbcBackend;
import org.galrarel.versioned.persist.mongodb.MongoBackend;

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
  public VersionStore<Content, CommitMeta> versionStore(
      Instance<JdbcBackend> jdbc, Instance<MongoBackend> mongo, Instance<DynamoBackend> dynamo) {
    // Example: with type JDBC and the default key-list distance of 20, the store is backed by the
    // JDBC bean and embeds the full key list every 20 commits.
    return new PersistVersionStore<>(
        backend(config.getType(), jdbc, mongo, dynamo),
        new JsonSerializer<>(Content.class),
        new JsonSerializer<>(CommitMeta.class),
        config.getKeyListDistance());
  }

  /** Only the chosen backend is instantiated, so the others' clients are never created. */
  private Backend backend(VersionStoreType type, Instance<JdbcBackend> jdbc,
      Instance<MongoBackend> mongo, Instance<DynamoBackend> dynamo) {
    switch (type) {
      case JDBC:
        return jdbc.get();
      case MONGODB:
        return mongo.get();
      case DYNAMODB:
        return dynamo.get();
      default:
        // INMEMORY, the default type, ends up here; this backend is made directly rather than
        // taken from the container.
        return new InmemoryBackend();
    }
  }

  /** Creates the default branch on a store that does not have it. */
  void createDefaultBranch(
      @Observes StartupEvent event, VersionStore<Content, CommitMeta> store) {
    BranchName branch = BranchName.of(serverConfig.getDefaultBranch());
    try {
      // Only the exception matters here: when the reference is found, the store is left untouched.
      store.getNamedRef(branch.getName());
    } catch (ReferenceNotFoundException notFound) {
      try {
        store.create(branch, Optional.empty());
      } catch (ReferenceAlreadyExistsException e) {
        // Another server created it meanwhile.
      } catch (ReferenceNotFoundException e) {
        // A not-found from create is unexpected at this point, and it propagates out of the
        // startup observer as an unchecked exception.
        throw new IllegalStateException(e);
      }
    }
  }
}
