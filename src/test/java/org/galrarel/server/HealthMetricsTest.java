package org.galrarel.server;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class HealthMetricsTest {

  @Test
  void readyAndHttpServerMetrics() {
    given().get("/q/health/ready").then().statusCode(200).body("status", is("UP"));
    given().get("/api/v1/trees");
    given()
        .get("/q/metrics")
        .then()
        .statusCode(200)
        .body(containsString("http_server_requests_seconds_count{method=\"GET\""));
  }
}
