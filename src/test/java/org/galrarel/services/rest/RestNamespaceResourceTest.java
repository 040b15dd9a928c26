/*
 * Exercises the namespace REST endpoints: creating under a branch, reading by name, listing with
 * and without a name filter, deleting, and the conflicts these raise. Each test uses its own
 * branch, so namespaces from other tests do not show in its results.
 */
package org.galrarel.services.rest;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

import org.junit.jupiter.api.Test;

@QuarkusTest
class RestNamespaceResourceTest {

  private static final String NS = "/api/v1/namespaces";

  /** Creates an empty branch and the namespace on it. */
  private static ValidatableResponse create(String branch, String namespace) {
    // The branch creation's response is not checked, so calling create again for an existing
    // branch still goes on to create the namespace.
    given()
        .contentType(ContentType.JSON)
        .body("{\"type\": \"BRANCH\", \"name\": \"" + branch + "\"}")
        .post("/api/v1/trees/tree");
    return given()
        .contentType(ContentType.JSON)
        .body("{\"type\": \"NAMESPACE\", \"properties\": {\"owner\": \"ann\"}}")
        .put(NS + "/namespace/" + branch + "/" + namespace)
        .then();
  }

  @Test
  void createGetAndList() {
    String id =
        create("ns1", "db")
            .statusCode(200)
            .body("elements", contains("db"))
            .extract()
            .path("id");
    create("ns1", "db.sales").statusCode(200);
    create("ns1", "other").statusCode(200);

    given()
        .get(NS + "/namespace/ns1/db")
        .then()
        .statusCode(200)
        .body("id", equalTo(id))
        .body("properties.owner", equalTo("ann"));
    // Filtering by db returns db and its child db.sales, in that order, and leaves out other.
    given()
        .get(NS + "/ns1?name=db")
        .then()
        .body("namespaces.elements", contains(contains("db"), contains("db", "sales")));
    // Without a filter, all three namespaces on the branch are listed.
    given().get(NS + "/ns1").then().body("namespaces.size()", equalTo(3));
  }

  @Test
  void deleteEmptyNamespace() {
    create("ns2", "gone").statusCode(200);
    given().delete(NS + "/namespace/ns2/gone").then().statusCode(204);
    given().get(NS + "/namespace/ns2/gone").then().statusCode(404).body("status", equalTo(404));
  }

  @Test
  void conflicts() {
    create("ns3", "db").statusCode(200);
    // A second namespace at the same key is refused with a message naming it.
    create("ns3", "db").statusCode(409).body("message", equalTo("Namespace 'db' already exists"));
    create("ns3", "db.inner").statusCode(200);
    // db now has the child db.inner, so deleting it is refused.
    given().delete(NS + "/namespace/ns3/db").then().statusCode(409);
  }
}
