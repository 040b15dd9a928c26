/*
 * Runs the server with authentication on and checks that the API answers only requests bearing a
 * JWT signed by the private key in the test resources. The profile rebuilds the matching public
 * key from that private key and passes it to OIDC, so only one key file is kept. The test builds
 * tokens by hand as RS256-signed header and claims. It tries three cases: no token, a token from a
 * freshly generated key and a token from the configured key.
 */
package org.galrarel.server;

import static io.restassured.RestAssured.given;
import static java.nio.charset.StandardCharsets.US_ASCII;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** With authentication on, /api/v1 needs a bearer token signed with the configured key. */
@QuarkusTest
@TestProfile(AuthenticationTest.Enabled.class)
class AuthenticationTest {

  /** Turns authentication on, with the public half of src/test/resources/auth-test-key.pem. */
  public static class Enabled implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      try {
        // The cast needs a key that carries its public exponent, as an RSA CRT private key does;
        // with the modulus, that rebuilds the public half.
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) privateKey();
        // getEncoded gives the X.509 form of the public key, which is Base64-encoded for the
        // quarkus.oidc.public-key setting.
        byte[] publicKey =
            KeyFactory.getInstance("RSA")
                .generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()))
                .getEncoded();
        return Map.of(
            "galrarel.server.authentication.enabled", "true",
            "quarkus.oidc.public-key", Base64.getEncoder().encodeToString(publicKey));
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  @Test
  void apiNeedsValidBearerToken() throws Exception {
    given().get("/api/v1/trees").then().statusCode(401);
    // A well-formed token signed by an unrelated key must be refused just like a missing one.
    PrivateKey otherKey = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
    given().auth().oauth2(token(otherKey)).get("/api/v1/trees").then().statusCode(401);
    given().auth().oauth2(token(privateKey())).get("/api/v1/trees").then().statusCode(200);
  }

  private static PrivateKey privateKey() throws Exception {
    String pem =
        new String(
            AuthenticationTest.class.getResourceAsStream("/auth-test-key.pem").readAllBytes(),
            US_ASCII);
    // The regex drops the BEGIN and END armour lines, and the MIME decoder skips the line breaks
    // left in the Base64 body.
    byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
    return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
  }

  /** A JWT signed with RS256 carrying the claims OIDC checks with a public key: exp and iat. */
  private static String token(PrivateKey key) throws Exception {
    // JWT times are seconds since the epoch, and the token expires 300 seconds after it is issued.
    long now = System.currentTimeMillis() / 1000;
    String claims = String.format("{\"sub\":\"alice\",\"iat\":%d,\"exp\":%d}", now, now + 300);
    // The signing input is the header and the claims, each Base64url-encoded without padding and
    // joined by a dot. The signature is appended the same way.
    String signed = base64Url("{\"alg\":\"RS256\",\"typ\":\"JWT\"}") + "." + base64Url(claims);
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initSign(key);
    signature.update(signed.getBytes(US_ASCII));
    return signed + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
  }

  private static String base64Url(String json) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(US_ASCII));
  }
}
