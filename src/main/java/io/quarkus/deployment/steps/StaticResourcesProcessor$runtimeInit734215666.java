/*
 * Starts static resource serving with a fixed set of request paths known to exist. deploy_0 builds
 * the recorder from the runtime HTTP configuration and the build-time HTTP configuration, then
 * fills a HashSet with the known paths. What start returns is stored under a context key so that
 * later tasks can fetch it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$runtimeInit734215666 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        final HttpBuildTimeConfig httpBuildTimeConfigValue = Config.HttpBuildTimeConfig;
        final RuntimeValue<HttpConfiguration> httpConfiguration = new RuntimeValue<>(Config.HttpConfiguration);
        final StaticResourcesRecorder staticResourcesRecorder = new StaticResourcesRecorder(httpConfiguration,
                httpBuildTimeConfigValue);
        // A HashSet has no order and ignores duplicates, so the order of the adds below does not
        // matter and adding a path twice changes nothing. Every path begins with a slash.
        // Directory entries such as "/", "/openapi-ui/", "/health-ui/" and "/template/" are listed
        // alongside their index.html entries, so both forms of each path are in the set.
        final Set<String> knownPaths = new HashSet<>();
        knownPaths.add("/openapi-ui/swagger-ui-bundle.js");
        knownPaths.add("/openapi-ui/theme-monokai.css");
        knownPaths.add("/openapi-ui/swagger-ui-bundle.js.map");
        knownPaths.add("/logo.svg");
        knownPaths.add("/openapi-ui/logo.png");
        knownPaths.add("/openapi-ui/style.css");
        knownPaths.add("/openapi-ui/theme-muted.css");
        knownPaths.add("/iceberg.png");
        // The main script, its license and map files, and the main stylesheet are listed under
        // their exact file names, so an asset renamed on rebuild is not in the set until its new
        // path is added here.
        knownPaths.add("/static/js/main.8972acef.js");
        knownPaths.add("/logo512.png");
        knownPaths.add("/openapi-ui/theme-material.css");
        knownPaths.add("/manifest.json");
        knownPaths.add("/spinner.gif");
        knownPaths.add("/openapi-ui/swagger-ui-standalone-preset.js");
        knownPaths.add("/template/index.html");
        knownPaths.add("/health-ui/favicon.ico");
        knownPaths.add("/openapi-ui/swagger-ui.css");
        knownPaths.add("/asset-manifest.json");
        knownPaths.add("/openapi-ui/index.html");
        knownPaths.add("/health-ui/");
        knownPaths.add("/health-ui/index.html");
        knownPaths.add("/favicon.ico");
        knownPaths.add("/logo192.png");
        knownPaths.add("/static/css/main.3d9a3219.css");
        knownPaths.add("/static/js/main.8972acef.js.LICENSE.txt");
        knownPaths.add("/health-ui/settings.png");
        knownPaths.add("/health-ui/logo.png");
        knownPaths.add("/openapi-ui/theme-feeling-blue.css");
        knownPaths.add("/openapi-ui/swagger-ui.css.map");
        knownPaths.add("/delta.png");
        knownPaths.add("/health-ui/healthui.js");
        knownPaths.add("/health-ui/bootstrap.min.css");
        knownPaths.add("/openapi-ui/");
        knownPaths.add("/");
        knownPaths.add("/openapi-ui/theme-newspaper.css");
        knownPaths.add("/health-ui/jquery.min.js");
        knownPaths.add("/openapi-ui/theme-outline.css");
        knownPaths.add("/openapi-ui/oauth2-redirect.html");
        knownPaths.add("/openapi-ui/favicon.ico");
        knownPaths.add("/health-ui/style.css");
        knownPaths.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        knownPaths.add("/health-ui/refresh.png");
        knownPaths.add("/index.html");
        knownPaths.add("/robots.txt");
        knownPaths.add("/health-ui/bootstrap.min.js");
        knownPaths.add("/template/");
        knownPaths.add("/openapi-ui/theme-flattop.css");
        knownPaths.add("/branchIcon.svg");
        // start receives the finished set, so every add must come before this call.
        context.putValue("proxykey299", staticResourcesRecorder.start(knownPaths));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
