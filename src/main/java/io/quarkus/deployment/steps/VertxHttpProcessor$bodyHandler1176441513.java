/*
 * Builds a request-body handler from the HTTP build-time and runtime configuration and stores it
 * in the shared startup context under "proxykey99", where other startup tasks can read it by that
 * key; deploy records the step name and then runs deploy_0 with an empty parameter array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        // The runtime configuration is wrapped in a RuntimeValue because the recorder's
        // constructor takes it in that form.
        RuntimeValue<HttpConfiguration> runtimeConfig = new RuntimeValue<HttpConfiguration>(
            Config.HttpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, runtimeConfig);
        context.putValue("proxykey99", recorder.createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
