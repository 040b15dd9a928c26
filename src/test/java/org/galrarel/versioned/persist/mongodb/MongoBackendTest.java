/*
 * Runs the shared backend test suite against an in-memory MongoDB-compatible server. The profile
 * selects the MongoDB store and registers a test resource. That resource's start brings the server
 * up and returns its connection string as config for the application, and its stop shuts the
 * server down. All stored data is lost when it stops.
 */
package org.galrarel.versioned.persist.mongodb;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

import java.util.List;
import java.util.Map;

import org.galrarel.versioned.persist.AbstractBackendTest;

/** Runs against mongo-java-server, in this JVM. */
@QuarkusTest
@TestProfile(MongoBackendTest.Profile.class)
class MongoBackendTest extends AbstractBackendTest {

  MongoBackendTest() {
    super(MongoBackend.class);
  }

  public static class Profile implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      return Map.of("galrarel.version.store.type", "MONGODB");
    }

    @Override
    public List<TestResourceEntry> testResources() {
      return List.of(new TestResourceEntry(InMemoryMongo.class));
    }
  }

  public static class InMemoryMongo implements QuarkusTestResourceLifecycleManager {
    /**
     * Assigned in start and read in stop, so stop depends on start having run.
     */
    private MongoServer server;

    @Override
    public Map<String, String> start() {
      server = new MongoServer(new MemoryBackend());
      // The address returned by bind gives the port actually bound, and that port goes into the
      // connection string.
      int port = server.bind().getPort();
      return Map.of("quarkus.mongodb.connection-string", "mongodb://localhost:" + port);
    }

    @Override
    public void stop() {
      server.shutdown();
    }
  }
}
