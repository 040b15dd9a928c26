/*
 * Creates the main router from the supplier under "proxykey58" and stores it under "proxykey96",
 * then derives a Mutiny router from it and stores that under "proxykey97". The initializeRouter
 * and finalizeRouter tasks read these keys, so this task must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        RuntimeValue<HttpConfiguration> runtimeConfig = new RuntimeValue<HttpConfiguration>(
            Config.HttpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, runtimeConfig);
        context.putValue("proxykey96", recorder.initializeRouter(
            (Supplier) context.getValue("proxykey58")));
        // The main router must already be stored, because createMutinyRouter receives it by
        // reading "proxykey96" back from the context.
        context.putValue("proxykey97",
            recorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey96")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
