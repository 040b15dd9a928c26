/*
 * Checks the management endpoints and the bundled web client. Readiness must report UP, the
 * metrics output must hold the HTTP request counter and a tracer counter, and the root page and
 * its static files must be served.
 */
package org.galrarel.server;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;

import java.util.List;

import org.junit.jupiter.api.Test;

@QuarkusTest
class HealthMetricsTest {

  @Test
  void readyAndHttpServerMetrics() {
    given().get("/q/health/ready").then().statusCode(200).body("status", is("UP"));
    // One API call is made first, so an HTTP server request has been counted before the metrics
    // are read.
    given().get("/api/v1/trees");
    given()
        .get("/q/metrics")
        .then()
        .statusCode(200)
        .body(containsString("http_server_requests_seconds_count{method=\"GET\""))
        .body(containsString("jaeger_tracer_traces_total"));
  }

  @Test
  void webPageAndItsFiles() {
    // The page must reference the bundled script, which the loop below then fetches along with the
    // other static files.
    given().get("/").then().statusCode(200).body(containsString("/static/js/main.8972acef.js"));
    for (String file : List.of("/asset-manifest.json", "/manifest.json", "/robots.txt",
        "/logo192.png", "/logo512.png", "/spinner.gif", "/static/js/main.8972acef.js.LICENSE.txt")) {
      given().get(file).then().statusCode(200);
    }
  }
}
