/*
 * Runs the shared backend test suite against PostgreSQL. A Quarkus test profile selects the JDBC
 * store and sets the datasource URL and login.
 */
package org.galrarel.versioned.persist.jdbc;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

import java.util.Map;

import org.galrarel.versioned.persist.AbstractBackendTest;

/** Needs PostgreSQL: GALRAREL_TEST_JDBC_URL, else localhost:5432, user, password, db galrarel. */
@QuarkusTest
@TestProfile(JdbcBackendTest.Profile.class)
class JdbcBackendTest extends AbstractBackendTest {

  JdbcBackendTest() {
    // Tells the base suite which backend class to expect.
    super(JdbcBackend.class);
  }

  public static class Profile implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      // Only the URL can come from the environment; the username and password are fixed, so any
      // database given must accept them.
      return Map.of("galrarel.version.store.type", "JDBC",
          "quarkus.datasource.jdbc.url", System.getenv().getOrDefault("GALRAREL_TEST_JDBC_URL",
              "jdbc:postgresql://localhost:5432/galrarel"),
          "quarkus.datasource.username", "galrarel",
          "quarkus.datasource.password", "galrarel");
    }
  }
}
