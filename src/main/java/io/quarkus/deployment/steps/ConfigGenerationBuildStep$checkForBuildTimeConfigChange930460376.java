/*
 * Builds a table of configuration property names and their recorded values during application
 * startup, then hands it to a ConfigRecorder. deploy is the entry point. It labels the startup
 * context, allocates a two-slot state array, and runs deploy_0 and then deploy_1. deploy_0 builds
 * the recorder from the runtime configuration, fills the first block of map entries, and stores
 * the map and the recorder in the array. deploy_1 reads the map back from slot 0, adds the
 * remaining entries, and passes the finished map to the recorder taken from slot 1. The array is
 * the only state the two helpers share, so the order of calls matters.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.runtime.generated.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements StartupTask, so its work runs through deploy(StartupContext). The class has no
 * fields: every object it creates lives in the state array made for each call, so separate deploy
 * calls never share a map or a recorder.
 */
public class ConfigGenerationBuildStep$checkForBuildTimeConfigChange930460376 implements StartupTask {

    /**
     * Runs the whole task. Each call builds a fresh array, map and recorder, and ends with a
     * single handleConfigChange call on that recorder. Nothing here catches exceptions, so a
     * failure in either helper propagates out of deploy unchanged.
     */
    public void deploy(StartupContext startupContext) {
        // Records the step label on the shared context before any map or recorder is created, so
        // the label is already set while both helpers run.
        startupContext.setCurrentBuildStepName("ConfigGenerationBuildStep.checkForBuildTimeConfigChange");
        // The array must have at least two slots because deploy_0 writes indices 0 and 1. A
        // shorter array would throw ArrayIndexOutOfBoundsException at the first store.
        final Object[] state = $quarkus$createArray();
        // Must run first, because it is the only place that puts the map into state[0] and the
        // recorder into state[1].
        deploy_0(startupContext, state);
        // Depends on deploy_0 having filled both slots. Run alone on a fresh array, its first
        // access casts a null state[0] to HashMap, and the put on it throws NullPointerException.
        deploy_1(startupContext, state);
    }

    /**
     * Returns a new array on each call, sized exactly for the two objects the helpers pass along:
     * slot 0 holds the property map and slot 1 the recorder.
     */
    public Object[] $quarkus$createArray() {
        // Both slots start out null, and nothing reads them until deploy_0 has assigned them.
        return new Object[2];
    }

    /**
     * First half of the work. It creates the recorder and the map, adds the first block of
     * entries, and publishes both objects through the state array. It never calls the recorder, so
     * nothing is handed over until deploy_1 completes the map.
     */
    public void deploy_0(StartupContext startupContext, Object[] state) {
        // Reads the runtime configuration object from the static field on Config. The recorder
        // built next receives whatever that field holds at this moment.
        ConfigurationRuntimeConfig config = Config.ConfigurationRuntimeConfig;
        // A new recorder is made for each deploy call. It is kept in state[1], not in a field,
        // which is how deploy_1 reaches it.
        ConfigRecorder recorder = new ConfigRecorder(config);
        // A HashMap is used, and it permits the null values stored below. It keeps no insertion
        // order, so any later walk over the map sees keys in hash order rather than in the order
        // they are put here.
        final HashMap<String, String> map = new HashMap<String, String>();
        // Each put stores its value exactly as written, as a string, with no parsing or validation
        // here. If a key were put twice, the later put would replace the earlier value, so the
        // last write to a key decides what the recorder sees.
        map.put("quarkus.package.manifest.add-implementation-entries", "true");
        // A null value still adds the key. Afterwards containsKey returns true while get returns
        // null, so such keys stay distinguishable from keys that were never put.
        map.put("quarkus.micrometer.binder.mpMetrics.enabled", null);
        map.put("quarkus.resteasy.ignore-application-classes", "false");
        map.put("quarkus.smallrye-openapi.basic-security-scheme-value", "basic");
        map.put("quarkus.smallrye-openapi.info-license-name", null);
        map.put("quarkus.oidc.devui.grant.type", null);
        map.put("quarkus.bootstrap.effective-model-builder", "false");
        map.put("quarkus.package.output-directory", null);
        map.put("quarkus.container-image.build", null);
        map.put("quarkus.jaeger.enabled", "true");
        map.put("quarkus.swagger-ui.deep-linking", null);
        map.put("quarkus.package.include-dependency-list", "true");
        map.put("quarkus.http.auth.form.location-cookie", "quarkus-redirect-location");
        map.put("quarkus.keycloak.devservices.image-name", "quay.io/keycloak/keycloak:18.0.2");
        map.put("quarkus.jib.offline-mode", "false");
        map.put("quarkus.datasource.jdbc.driver", null);
        map.put("quarkus.test.include-module-pattern", null);
        map.put("quarkus.smallrye-openapi.auto-add-tags", "true");
        map.put("quarkus.swagger-ui.default-models-expand-depth", null);
        map.put("quarkus.smallrye-openapi.oauth2-implicit-authorization-url", null);
        map.put("quarkus.jib.base-native-image", "quay.io/quarkus/quarkus-micro-image:1.0");
        map.put("quarkus.oidc.default-token-cache-enabled", "true");
        map.put("quarkus.smallrye-openapi.path", "openapi");
        map.put("quarkus.jib.docker-executable-name", null);
        // Durations appear in more than one textual form: "2s" here and ISO-8601 forms such as
        // "PT30M" further down. All are stored verbatim, so whatever reads them must accept the
        // form given.
        map.put("quarkus.live-reload.retry-interval", "2s");
        map.put("quarkus.log.metrics.enabled", "false");
        map.put("quarkus.oidc.enabled", "true");
        map.put("quarkus.smallrye-openapi.servers", null);
        map.put("quarkus.native.enable-vm-inspection", "false");
        map.put("quarkus.package.fernflower.jar-directory", "/home/runner/.quarkus");
        map.put("quarkus.keycloak.devservices.port", null);
        map.put("quarkus.swagger-ui.default-model-expand-depth", null);
        map.put("quarkus.smallrye-openapi.jwt-bearer-format", "JWT");
        map.put("quarkus.health.extensions.enabled", "true");
        map.put("quarkus.smallrye-openapi.jwt-security-scheme-value", "bearer");
        map.put("quarkus.micrometer.export.prometheus.default-registry", "true");
        map.put("quarkus.swagger-ui.model-property-macro", null);
        map.put("quarkus.datasource.health.enabled", "true");
        map.put("quarkus.arc.detect-unused-false-positives", "true");
        map.put("quarkus.smallrye-openapi.oauth2-bearer-format", "Opaque");
        map.put("quarkus.test.only-test-application-module", "false");
        map.put("quarkus.security.users.file.enabled", "false");
        map.put("quarkus.swagger-ui.display-operation-id", null);
        map.put("quarkus.mongodb.force-default-clients", "false");
        map.put("quarkus.container-image.group", "galrarel");
        map.put("quarkus.test.flat-class-path", "false");
        map.put("quarkus.swagger-ui.oauth-client-id", null);
        map.put("quarkus.banner.path", "nessie-banner.txt");
        map.put("quarkus.jib.always-cache-base-image", "false");
        map.put("quarkus.opentracing.server.skip-pattern", null);
        map.put("quarkus.package.create-appcds", "false");
        map.put("quarkus.arc.ignored-split-packages", null);
        map.put("quarkus.package.runner-suffix", "-runner");
        map.put("quarkus.swagger-ui.oauth-app-name", null);
        map.put("quarkus.smallrye-openapi.auto-add-security", "true");
        map.put("quarkus.resteasy.gzip.enabled", "true");
        map.put("quarkus.swagger-ui.layout", null);
        map.put("quarkus.package.quiltflower.version", "1.8.1");
        map.put("quarkus.live-reload.url", null);
        map.put("quarkus.native.enable-isolates", "true");
        map.put("quarkus.micrometer.export.prometheus.path", "metrics");
        map.put("quarkus.native.enable-http-url-handler", "true");
        map.put("quarkus.jni.library-paths", null);
        map.put("quarkus.jib.base-jvm-image", null);
        map.put("quarkus.datasource.driver", null);
        map.put("quarkus.security.users.file.plain-text", "false");
        map.put("quarkus.swagger-ui.show-common-extensions", null);
        map.put("quarkus.test.exclude-engines", null);
        map.put("quarkus.http.auth.form.cookie-name", "quarkus-credential");
        // An empty string is a present, non-null value, unlike the null entries: get returns ""
        // for this key, while containsKey is true in both cases.
        map.put("quarkus.class-loading.parent-first-artifacts", "");
        map.put("quarkus.live-reload.instrumentation", "false");
        map.put("quarkus.devservices.enabled", "true");
        map.put("quarkus.devservices.timeout", null);
        map.put("quarkus.swagger-ui.urls-primary-name", null);
        map.put("quarkus.native.enable-fallback-images", "false");
        map.put("quarkus.swagger-ui.footer", null);
        map.put("quarkus.security.users.embedded.realm-name", "Quarkus");
        map.put("quarkus.smallrye-openapi.info-contact-url", null);
        map.put("quarkus.package.appcds-builder-image", null);
        map.put("quarkus.swagger-ui.oauth-use-pkce-with-authorization-code-grant", null);
        map.put("quarkus.keycloak.devservices.java-opts", null);
        map.put("quarkus.test.arg-line", "");
        map.put("quarkus.datasource.url", null);
        map.put("quarkus.smallrye-openapi.info-license-url", null);
        map.put("quarkus.dynamodb.sdk.interceptors", null);
        map.put("quarkus.jib.base-registry-password", null);
        map.put("quarkus.native.publish-debug-build-process-port", "true");
        map.put("quarkus.http.auth.form.login-page", "/login.html");
        map.put("quarkus.debug.generated-classes-dir", null);
        map.put("quarkus.arc.exclude-types", null);
        map.put("quarkus.test.basic-console", null);
        map.put("quarkus.datasource.defaultDataSource.devservices.password", null);
        map.put("quarkus.jib.platforms", null);
        map.put("quarkus.native.container-runtime", null);
        map.put("quarkus.container-image.push", null);
        map.put("quarkus.http.enable-compression", "false");
        map.put("quarkus.live-reload.retry-max-attempts", "10");
        map.put("quarkus.native.native-image-xmx", null);
        map.put("quarkus.swagger-ui.show-extensions", null);
        // "PT30M" is an ISO-8601 duration of thirty minutes. Like every other value, it stays text
        // in the map and is not turned into a Duration here.
        map.put("quarkus.http.auth.form.timeout", "PT30M");
        map.put("quarkus.native.full-stack-traces", "true");
        map.put("quarkus.live-reload.password", null);
        map.put("quarkus.resteasy.metrics.enabled", null);
        map.put("quarkus.jib.native-arguments", null);
        map.put("quarkus.smallrye-openapi.oauth2-implicit-refresh-url", null);
        map.put("quarkus.http.auth.basic", "false");
        map.put("quarkus.http.non-application-root-path", "q");
        map.put("quarkus.platform.artifact-id", "quarkus-bom");
        map.put("quarkus.smallrye-health.readiness-path", "ready");
        map.put("quarkus.swagger-ui.oauth-realm", null);
        map.put("quarkus.package.quiltflower.enabled", "false");
        map.put("quarkus.hibernate-validator.methodValidation.allow-parameter-constraints-on-parallel-methods", "false");
        // Another ISO-8601 duration, one minute here. It sits beside entries such as "10m" and
        // "30s" that use the short suffix form, and both forms are stored unchanged.
        map.put("quarkus.test.wait-time", "PT1M");
        map.put("quarkus.package.quiltflower.jar-directory", "/home/runner/.quarkus");
        map.put("quarkus.mongodb.devservices.image-name", null);
        map.put("quarkus.http.virtual", "false");
        map.put("quarkus.micrometer.binder.grpcServer.enabled", null);
        map.put("quarkus.jaeger.metrics.enabled", "true");
        map.put("quarkus.datasource.jdbc.transactions", "enabled");
        map.put("quarkus.smallrye-openapi.info-description", null);
        map.put("quarkus.smallrye-openapi.operation-id-strategy", "METHOD");
        map.put("quarkus.smallrye-health.startup-path", "started");
        map.put("quarkus.mongodb.metrics.enabled", "true");
        map.put("quarkus.smallrye-openapi.open-api-version", null);
        map.put("quarkus.hibernate-validator.fail-fast", "false");
        map.put("quarkus.test.include-engines", null);
        map.put("quarkus.native.auto-service-loader-registration", "false");
        map.put("quarkus.datasource.defaultDataSource.db-kind", null);
        map.put("quarkus.netty.allocator-max-order", null);
        map.put("quarkus.arc.remove-unused-beans", "all");
        map.put("quarkus.micrometer.enabled", "true");
        map.put("quarkus.smallrye-openapi.store-schema-directory", "build/openapi");
        map.put("quarkus.smallrye-openapi.auto-add-server", null);
        map.put("quarkus.console.enabled", "true");
        map.put("quarkus.keycloak.devservices.grant.type", "code");
        map.put("quarkus.jaeger.zipkin.compatibility-mode", "false");
        map.put("quarkus.container-image.additional-tags", null);
        // The value spans two source lines but is one string literal. It becomes a single
        // comma-separated entry with no spaces and is not split into separate entries here.
        map.put("quarkus.http.compress-media-types",
                "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript");
        map.put("quarkus.native.user-country", null);
        map.put("quarkus.native.compression.level", null);
        map.put("quarkus.swagger-ui.default-model-rendering", null);
        map.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        map.put("quarkus.oidc.devui.web-client-timeout", "4S");
        map.put("quarkus.arc.unremovable-types", null);
        map.put("quarkus.http.auth.form.enabled", "false");
        map.put("quarkus.package.user-configured-ignored-entries", null);
        map.put("quarkus.datasource.jdbc.tracing", "false");
        map.put("quarkus.keycloak.devservices.shared", "true");
        map.put("quarkus.swagger-ui.response-interceptor", null);
        map.put("quarkus.smallrye-openapi.info-title", null);
        map.put("quarkus.native.remote-container-build", "false");
        map.put("quarkus.micrometer.binder.kafka.enabled", null);
        map.put("quarkus.smallrye-openapi.security-scheme-name", "SecurityScheme");
        map.put("quarkus.smallrye-openapi.oidc-open-id-connect-url", null);
        map.put("quarkus.datasource.defaultDataSource.devservices.port", null);
        map.put("quarkus.smallrye-health.context-propagation", "false");
        map.put("quarkus.smallrye-health.root-path", "health");
        map.put("quarkus.swagger-ui.preauthorize-basic-username", null);
        map.put("quarkus.config.sources.system-only", "false");
        map.put("quarkus.test.display-test-output", "false");
        map.put("quarkus.swagger-ui.oauth-use-basic-authentication-with-access-code-grant", null);
        map.put("quarkus.http.root-path", "/");
        map.put("quarkus.resteasy.singleton-resources", "true");
        map.put("quarkus.swagger-ui.doc-expansion", null);
        map.put("quarkus.smallrye-openapi.oauth2-security-scheme-value", "bearer");
        // The dollar-brace text is stored literally. Nothing in this method expands it, so the map
        // holds the placeholder characters themselves.
        map.put("quarkus.native.graalvm-home", "${GRAALVM_HOME:}");
        map.put("quarkus.smallrye-openapi.always-run-filter", "false");
        map.put("quarkus.test.profile.tags", "");
        map.put("quarkus.native.file-encoding", "UTF-8");
        map.put("quarkus.keycloak.devservices.realm-path", null);
        map.put("quarkus.keycloak.devservices.create-realm", "true");
        map.put("quarkus.swagger-ui.operations-sorter", null);
        map.put("quarkus.jib.working-directory", "/home/jboss");
        map.put("quarkus.swagger-ui.on-complete", null);
        map.put("quarkus.native.debug.enabled", "false");
        map.put("quarkus.swagger-ui.title", null);
        map.put("quarkus.swagger-ui.oauth2-redirect-url", null);
        map.put("quarkus.container-image.tag", "0.40.2");
        map.put("quarkus.swagger-ui.oauth-scope-separator", null);
        map.put("quarkus.security.users.embedded.enabled", "false");
        map.put("quarkus.security.deny-unannotated-members", "false");
        map.put("quarkus.micrometer.registry-enabled-default", "true");
        map.put("quarkus.native.enable-dashboard-dump", "false");
        map.put("quarkus.arc.fail-on-intercepted-private-method", "false");
        map.put("quarkus.micrometer.export.json.expiry", "P3D");
        map.put("quarkus.mongodb.devservices.port", null);
        map.put("quarkus.mongodb.health.enabled", "true");
        map.put("quarkus.arc.config-properties-default-naming-strategy", "kebab-case");
        map.put("quarkus.native.enable-jni", "true");
        map.put("quarkus.platform.group-id", "io.quarkus.platform");
        map.put("quarkus.arc.test.disable-application-lifecycle-observers", "false");
        map.put("quarkus.package.filter-optional-dependencies", "false");
        // Each doubled backslash in the source becomes a single backslash in the stored string, so
        // the value holds an escaped dot before IT. The value is three regular-expression
        // alternatives joined by the bar character, and it is only stored here, not compiled.
        map.put("quarkus.test.exclude-pattern", ".*\\.IT[^.]+|.*IT|.*ITCase");
        map.put("quarkus.native.compression.additional-args", null);
        map.put("quarkus.dev-ui.history-size", "50");
        map.put("quarkus.micrometer.binder.httpServer.enabled", null);
        map.put("quarkus.hibernate-validator.expressionLanguage.constraint-expression-feature-level", null);
        map.put("quarkus.class-loading.reloadable-artifacts", "");
        map.put("quarkus.resteasy.build-time-condition-aware", "true");
        map.put("quarkus.smallrye-openapi.info-terms-of-service", null);
        map.put("quarkus.micrometer.export.json.buffer-length", "3");
        map.put("quarkus.test.include-tags", null);
        map.put("quarkus.swagger-ui.plugins", null);
        map.put("quarkus.test.disable-console-input", null);
        map.put("quarkus.arc.devMode.monitoring-enabled", "true");
        map.put("quarkus.smallrye-openapi.info-version", null);
        map.put("quarkus.package.appcds-use-container", "true");
        map.put("quarkus.test.type", "all");
        map.put("quarkus.smallrye-health.wellness-path", "well");
        map.put("quarkus.package.fernflower.hash", "dbf407a655");
        map.put("quarkus.native.container-runtime-options", null);
        map.put("quarkus.health.openapi.included", "false");
        map.put("quarkus.http.ssl.client-auth", "NONE");
        map.put("quarkus.keycloak.devservices.service-name", "quarkus");
        map.put("quarkus.jackson.fail-on-empty-beans", "true");
        map.put("quarkus.console.disable-input", "false");
        map.put("quarkus.live-reload.watched-resources", null);
        map.put("quarkus.jib.use-current-timestamp", "true");
        map.put("quarkus.http.enable-decompression", "false");
        map.put("quarkus.micrometer.binder.jvm", "true");
        map.put("quarkus.swagger-ui.syntax-highlight", null);
        map.put("quarkus.arc.auto-inject-fields", "true");
        map.put("quarkus.arc.auto-producer-methods", "true");
        map.put("quarkus.smallrye-openapi.security-scheme-description", "Authentication");
        map.put("quarkus.http.test-timeout", "30s");
        map.put("quarkus.micrometer.binder.httpClient.enabled", null);
        map.put("quarkus.security.security-providers", null);
        map.put("quarkus.class-loading.removed-artifacts", "");
        map.put("quarkus.test.include-pattern", null);
        map.put("quarkus.naming.enable-jndi", "false");
        map.put("quarkus.package.add-runner-suffix", "true");
        map.put("quarkus.hibernate-validator.methodValidation.allow-overriding-parameter-constraints", "false");
        map.put("quarkus.http.auth.realm", "Quarkus");
        map.put("quarkus.jib.image-digest-file", "jib-image.digest");
        map.put("quarkus.swagger-ui.request-interceptor", null);
        map.put("quarkus.swagger-ui.preauthorize-api-key-auth-definition-key", null);
        map.put("quarkus.micrometer.export.prometheus.enabled", "true");
        map.put("quarkus.http.auth.form.landing-page", "/index.html");
        map.put("quarkus.http.auth.proactive", "true");
        map.put("quarkus.test.native-image-profile", "prod");
        map.put("quarkus.native.report-exception-stack-traces", "true");
        map.put("quarkus.keycloak.devservices.realm-name", null);
        map.put("quarkus.datasource.defaultDataSource.devservices.enabled", null);
        map.put("quarkus.ssl.native", null);
        map.put("quarkus.jib.jvm-additional-arguments", null);
        map.put("quarkus.smallrye-openapi.security-scheme", null);
        map.put("quarkus.jib.base-registry-username", null);
        map.put("quarkus.arc.detect-wrong-annotations", "true");
        map.put("quarkus.native.resources.includes", null);
        map.put("quarkus.native.add-all-charsets", "false");
        map.put("quarkus.swagger-ui.preauthorize-basic-password", null);
        map.put("quarkus.mongodb.tracing.enabled", "false");
        map.put("quarkus.datasource.defaultDataSource.health-exclude", "false");
        map.put("quarkus.application.name", "nessie-quarkus");
        map.put("quarkus.jib.jvm-entrypoint", null);
        map.put("quarkus.swagger-ui.oauth-scopes", null);
        map.put("quarkus.tls.trust-all", "false");
        map.put("quarkus.native.user-language", null);
        map.put("quarkus.native.reuse-existing", "false");
        map.put("quarkus.test.console", null);
        map.put("quarkus.test.container.network", null);
        map.put("quarkus.security.jaxrs.default-roles-allowed", null);
        map.put("quarkus.keycloak.devservices.enabled", "true");
        map.put("quarkus.package.output-name", null);
        // Numeric settings are strings too. Any conversion to a number is left to whoever reads
        // the map, so a malformed number would not fail at this point.
        map.put("quarkus.resteasy.vertx.response-buffer-size", "8191");
        map.put("quarkus.swagger-ui.supported-submit-methods", null);
        map.put("quarkus.swagger-ui.with-credentials", null);
        map.put("quarkus.datasource.defaultDataSource.devservices.db-name", null);
        map.put("quarkus.datasource.defaultDataSource.devservices.username", null);
        map.put("quarkus.security.auth.enabled-in-dev-mode", "true");
        map.put("quarkus.jackson.serialization-inclusion", null);
        map.put("quarkus.native.headless", "true");
        map.put("quarkus.swagger-ui.display-request-duration", null);
        map.put("quarkus.native.java-home", "/opt/hostedtoolcache/Java_Zulu_jdk/11.0.16-8/x64");
        map.put("quarkus.live-reload.connect-timeout", "30s");
        map.put("quarkus.jackson.fail-on-unknown-properties", "false");
        map.put("quarkus.security.users.file.roles", "roles.properties");
        map.put("quarkus.swagger-ui.persist-authorization", null);
        map.put("quarkus.http.auth.form.post-location", "/j_security_check");
        map.put("quarkus.jib.user", null);
        map.put("quarkus.smallrye-openapi.oauth2-implicit-token-url", null);
        map.put("quarkus.test.hang-detection-timeout", "10m");
        map.put("quarkus.swagger-ui.oauth-client-secret", null);
        map.put("quarkus.swagger-ui.oauth-additional-query-string-params", null);
        map.put("quarkus.log.min-level", "DEBUG");
        map.put("quarkus.micrometer.export.json.enabled", "false");
        map.put("quarkus.smallrye-openapi.info-contact-email", null);
        map.put("quarkus.swagger-ui.theme", null);
        map.put("quarkus.application.version", "0.40.2");
        map.put("quarkus.native.builder-image", "quay.io/quarkus/ubi-quarkus-native-image:22.1-java17");
        map.put("quarkus.arc.selected-alternatives", null);
        map.put("quarkus.container-image.builder", null);
        map.put("quarkus.platform.version", "999-SNAPSHOT");
        map.put("quarkus.swagger-ui.path", "swagger-ui");
        map.put("quarkus.native.inline-before-analysis", "true");
        map.put("quarkus.native.debug-build-process", "false");
        map.put("quarkus.native.dump-proxies", "false");
        map.put("quarkus.package.main-class", null);
        // Publishes the map only after all of this method's puts. deploy_1 reads slot 0 as a
        // HashMap and slot 1 as a ConfigRecorder, so swapping these indices would make those casts
        // throw ClassCastException.
        state[0] = map;
        // The recorder is stored but not yet called. The call comes once deploy_1 has added its
        // entries, so the recorder receives both blocks together as one map.
        state[1] = recorder;
    }

    /**
     * Second half of the work. It reaches the map only through state[0], casting on every put,
     * adds the remaining entries, then takes out both objects and makes the single recorder call.
     * The casts use the raw HashMap type, so the compiler does not check that these puts match the
     * map's declared String types.
     */
    public void deploy_1(StartupContext startupContext, Object[] state) {
        ((HashMap) state[0]).put("quarkus.swagger-ui.always-include", "true");
        ((HashMap) state[0]).put("quarkus.package.included-optional-dependencies", null);
        ((HashMap) state[0]).put("quarkus.micrometer.binder.grpcClient.enabled", null);
        ((HashMap) state[0]).put("quarkus.smallrye-health.liveness-path", "live");
        ((HashMap) state[0]).put("quarkus.bootstrap.misaligned-platform-imports", "error");
        ((HashMap) state[0]).put("quarkus.native.enable-server", "false");
        ((HashMap) state[0]).put("quarkus.resteasy-json.json-default", "true");
        ((HashMap) state[0]).put("quarkus.console.basic", "false");
        ((HashMap) state[0]).put("quarkus.http.auth.form.redirect-after-login", "true");
        ((HashMap) state[0]).put("quarkus.micrometer.binder.vertx.enabled", null);
        ((HashMap) state[0]).put("quarkus.smallrye-health.ui.root-path", "health-ui");
        ((HashMap) state[0]).put("quarkus.bootstrap.workspace-discovery", "false");
        ((HashMap) state[0]).put("quarkus.swagger-ui.presets", null);
        ((HashMap) state[0]).put("quarkus.http.auth.form.username-parameter", "j_username");
        ((HashMap) state[0]).put("quarkus.smallrye-health.ui.always-include", "false");
        ((HashMap) state[0]).put("quarkus.ide.target", "auto");
        ((HashMap) state[0]).put("quarkus.swagger-ui.tags-sorter", null);
        ((HashMap) state[0]).put("quarkus.debug.reflection", "false");
        ((HashMap) state[0]).put("quarkus.native.enable-https-url-handler", "false");
        ((HashMap) state[0]).put("quarkus.package.type", "uber-jar");
        ((HashMap) state[0]).put("quarkus.micrometer.binder.system", null);
        ((HashMap) state[0]).put("quarkus.http.auth.form.password-parameter", "j_password");
        ((HashMap) state[0]).put("quarkus.http.compression-level", null);
        ((HashMap) state[0]).put("quarkus.smallrye-openapi.auto-add-security-requirement", "true");
        ((HashMap) state[0]).put("quarkus.datasource.defaultDataSource.devservices.image-name", null);
        ((HashMap) state[0]).put("quarkus.swagger-ui.parameter-macro", null);
        ((HashMap) state[0]).put("quarkus.container-image.image", null);
        ((HashMap) state[0]).put("quarkus.datasource.jdbc.enable-metrics", null);
        ((HashMap) state[0]).put("quarkus.resteasy.gzip.max-input", "10M");
        ((HashMap) state[0]).put("quarkus.native.enable-all-security-services", "false");
        ((HashMap) state[0]).put("quarkus.security.users.file.realm-name", "Quarkus");
        ((HashMap) state[0]).put("quarkus.native.report-errors-at-runtime", "false");
        ((HashMap) state[0]).put("quarkus.smallrye-openapi.info-contact-name", null);
        ((HashMap) state[0]).put("quarkus.test.class-clone-pattern", "java\\..*");
        ((HashMap) state[0]).put("quarkus.micrometer.export.json.path", "metrics");
        ((HashMap) state[0]).put("quarkus.package.fernflower.enabled", "false");
        ((HashMap) state[0]).put("quarkus.jib.jvm-arguments", "-Djava.util.logging.manager=org.jboss.logmanager.LogManager");
        ((HashMap) state[0]).put("quarkus.keycloak.devservices.keycloak-x-image", null);
        ((HashMap) state[0]).put("quarkus.security.jaxrs.deny-unannotated-endpoints", "false");
        ((HashMap) state[0]).put("quarkus.security.users.file.users", "users.properties");
        ((HashMap) state[0]).put("quarkus.native.enable-reports", "false");
        ((HashMap) state[0]).put("quarkus.test.exclude-module-pattern", null);
        ((HashMap) state[0]).put("quarkus.jib.image-id-file", "jib-image.id");
        ((HashMap) state[0]).put("quarkus.swagger-ui.preauthorize-basic-auth-definition-key", null);
        ((HashMap) state[0]).put("quarkus.package.write-transformed-bytecode-to-build-output", "false");
        ((HashMap) state[0]).put("quarkus.smallrye-health.group-path", "group");
        ((HashMap) state[0]).put("quarkus.smallrye-openapi.additional-docs-directory", "build/openapi-extra");
        ((HashMap) state[0]).put("quarkus.native.resources.excludes", null);
        ((HashMap) state[0]).put("quarkus.jib.native-entrypoint", null);
        ((HashMap) state[0]).put("quarkus.jackson.write-dates-as-timestamps", "false");
        ((HashMap) state[0]).put("quarkus.native.container-build", null);
        ((HashMap) state[0]).put("quarkus.native.cleanup-server", "false");
        ((HashMap) state[0]).put("quarkus.dynamodb.syncClient.type", "url");
        ((HashMap) state[0]).put("quarkus.swagger-ui.validator-url", null);
        ((HashMap) state[0]).put("quarkus.jackson.timezone", "UTC");
        ((HashMap) state[0]).put("quarkus.opentracing.server.operation-name-provider", "class-method");
        ((HashMap) state[0]).put("quarkus.jni.enable", "true");
        ((HashMap) state[0]).put("quarkus.package.user-providers-directory", null);
        ((HashMap) state[0]).put("quarkus.resteasy.path", "/api/v1");
        ((HashMap) state[0]).put("quarkus.datasource.metrics.enabled", "false");
        ((HashMap) state[0]).put("quarkus.hibernate-validator.methodValidation.allow-multiple-cascaded-validation-on-return-values", "false");
        ((HashMap) state[0]).put("quarkus.jackson.accept-case-insensitive-enums", "false");
        ((HashMap) state[0]).put("quarkus.container-image.insecure", "false");
        ((HashMap) state[0]).put("quarkus.datasource.jdbc.", "true");
        ((HashMap) state[0]).put("quarkus.container-image.name", "nessie");
        ((HashMap) state[0]).put("quarkus.http.auth.form.error-page", "/error.html");
        ((HashMap) state[0]).put("quarkus.swagger-ui.preauthorize-api-key-api-key-value", null);
        ((HashMap) state[0]).put("quarkus.smallrye-openapi.ignore-static-document", "false");
        ((HashMap) state[0]).put("quarkus.test.continuous-testing", "paused");
        ((HashMap) state[0]).put("quarkus.jib.ports", "19120");
        ((HashMap) state[0]).put("quarkus.swagger-ui.request-curl-options", null);
        ((HashMap) state[0]).put("quarkus.swagger-ui.filter", null);
        ((HashMap) state[0]).put("quarkus.test.disable-color", null);
        ((HashMap) state[0]).put("quarkus.swagger-ui.max-displayed-tags", null);
        ((HashMap) state[0]).put("quarkus.native.additional-build-args", "--rerun-class-initialization-at-runtime=org.rocksdb.RocksDB,--rerun-class-initialization-at-runtime=org.apache.http.impl.auth.NTLMEngineImpl,-H:ResourceConfigurationFiles=resource-config.json,-H:JNIConfigurationFiles=jni-config.json,-J-Duser.language=en,-J-Duser.country=US,-J-Duser.variant=,-J-Dfile.encoding=UTF-8,-H:+AllowVMInspection");
        ((HashMap) state[0]).put("quarkus.http.auth.form.new-cookie-interval", "PT1M");
        ((HashMap) state[0]).put("quarkus.micrometer.binder-enabled-default", "true");
        ((HashMap) state[0]).put("quarkus.test.exclude-tags", "slow");
        ((HashMap) state[0]).put("quarkus.container-image.registry", null);
        ((HashMap) state[0]).put("quarkus.test.profile.", "test");
        ((HashMap) state[0]).put("quarkus.mongodb.devservices.enabled", "false");
        ((HashMap) state[0]).put("quarkus.datasource.defaultDataSource.devservices.command", null);
        ((HashMap) state[0]).put("quarkus.swagger-ui.show-mutated-request", null);
        ((HashMap) state[0]).put("quarkus.arc.transform-unproxyable-classes", "true");
        // Takes slot 0 back as a typed local. Only the reference is cast, so this is the same map
        // object both helpers filled, with every entry from deploy_0 and deploy_1.
        final HashMap<String, String> map = (HashMap) state[0];
        // Gets back the recorder created in deploy_0. A ClassCastException here would mean slot 1
        // held something other than that ConfigRecorder.
        final ConfigRecorder recorder = (ConfigRecorder) state[1];
        // Passes the finished map through a raw Map cast to match the parameter. This is the last
        // statement of the task, so nothing here touches the map again after the recorder receives
        // it. Whatever is done with the null entries and string values happens inside
        // handleConfigChange, not in this class.
        recorder.handleConfigChange((Map) map);
    }
}
