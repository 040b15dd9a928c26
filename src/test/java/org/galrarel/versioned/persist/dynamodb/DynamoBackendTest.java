/*
 * Runs the shared backend test suite with the DynamoDB store selected by a Quarkus test profile.
 * The profile points the DynamoDB client at a local endpoint, with a fixed region and static
 * credentials.
 */
package org.galrarel.versioned.persist.dynamodb;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

import java.util.Map;

import org.galrarel.versioned.persist.AbstractBackendTest;

/** Needs a DynamoDB API (dynalite): GALRAREL_TEST_DYNAMODB_ENDPOINT, else localhost:4567. */
@QuarkusTest
@TestProfile(DynamoBackendTest.Profile.class)
class DynamoBackendTest extends AbstractBackendTest {

  DynamoBackendTest() {
    // Passes the base suite the backend class this profile is expected to yield.
    super(DynamoBackend.class);
  }

  public static class Profile implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      // An unset environment variable falls back to the local URL. The static credential type
      // means the client takes its keys from these values rather than from the environment.
      return Map.of("galrarel.version.store.type", "DYNAMODB",
          "quarkus.dynamodb.endpoint-override", System.getenv()
              .getOrDefault("GALRAREL_TEST_DYNAMODB_ENDPOINT", "http://localhost:4567"),
          "quarkus.dynamodb.aws.region", "us-west-2",
          "quarkus.dynamodb.aws.credentials.type", "static",
          "quarkus.dynamodb.aws.credentials.static-provider.access-key-id", "test",
          "quarkus.dynamodb.aws.credentials.static-provider.secret-access-key", "test");
    }
  }
}
