package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Startup task that builds the RESTEasy request handler from runtime HTTP configuration and starts
 * the standalone recorder.
 */
public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        final RuntimeValue<HttpConfiguration> httpConfiguration = new RuntimeValue<>(Config.HttpConfiguration);
        final ResteasyStandaloneRecorder resteasyStandaloneRecorder = new ResteasyStandaloneRecorder(httpConfiguration);
        final ResteasyVertxConfig config = new ResteasyVertxConfig();
        // Response buffer size handed to the request handler through the config object.
        config.responseBufferSize = 8191;
        // Reads values earlier startup steps stored under these keys; if those steps have not run,
        // the lookups find nothing and the casts pass whatever was found.
        // Stored so later steps can fetch the handler by this key; the key string must match
        // theirs exactly.
        context.putValue("proxykey292", resteasyStandaloneRecorder.vertxRequestHandler(
                (Supplier) context.getValue("proxykey58"),
                (Executor) context.getValue("proxykey39"),
                config));
        // Runs after the handler is stored, and receives the shutdown context registered under its
        // interface name.
        resteasyStandaloneRecorder.start(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
