/*
 * Creates the OpenAPI handler and an automatic security filter supplier at startup, and stores
 * each in the startup context under its own key for later tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class SmallRyeOpenApiProcessor$handler839556836 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        final RuntimeValue<HttpConfiguration> httpConfiguration = new RuntimeValue<>(Config.HttpConfiguration);
        final OpenApiRecorder openApiRecorder = new OpenApiRecorder(httpConfiguration);
        // autoSecurityFilterSupplier receives null rather than a filter value, and its result is
        // stored as returned.
        context.putValue("proxykey107", openApiRecorder.autoSecurityFilterSupplier(null));
        context.putValue("proxykey109", openApiRecorder.handler(Config.OpenApiRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
