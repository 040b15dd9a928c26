/*
 * Compile-time stand-in for io.quarkus.runtime.generated.Config, the class the Quarkus build
 * generates to hold the application's config roots. Only the first commit's copies of generated
 * startup steps are compiled against it; the application uses the class the build generates.
 */
package io.quarkus.runtime.generated;

/**
 * Every field stays null in this stub. The class the Quarkus build generates assigns them when
 * config is read at startup.
 */
public class Config {
  public static io.quarkus.runtime.configuration.ConfigurationRuntimeConfig ConfigurationRuntimeConfig;
  public static io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
  public static io.quarkus.datasource.runtime.DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
  public static io.quarkus.amazon.dynamodb.runtime.DynamodbConfig DynamodbConfig;
  public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
  public static io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig HttpClientConfig;
  public static io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration;
  public static io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig HttpServerConfig;
  public static io.quarkus.runtime.LiveReloadConfig LiveReloadConfig;
  public static io.quarkus.micrometer.runtime.config.MicrometerConfig MicrometerConfig;
  public static io.quarkus.oidc.runtime.OidcConfig OidcConfig;
  public static io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig;
  public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
  public static io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig;
  public static io.quarkus.runtime.TlsConfig TlsConfig;
  public static io.quarkus.micrometer.runtime.config.runtime.VertxConfig VertxConfig;
  public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
}
