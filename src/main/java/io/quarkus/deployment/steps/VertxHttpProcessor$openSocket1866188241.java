/*
 * Starts the HTTP server by calling VertxHttpRecorder.startServer with the supplier under
 * "proxykey58", the shutdown context, NORMAL launch mode, fixed boolean flags, the supplier under
 * "proxykey24" and an empty route list. Any throwable from startServer, checked or not, is thrown
 * again unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        RuntimeValue<HttpConfiguration> runtimeConfig = new RuntimeValue<HttpConfiguration>(
            Config.HttpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, runtimeConfig);
        // An empty list, so no extra routes are passed to startServer.
        List routeBuildItem = new ArrayList();
        // The catch lets deploy_0 keep a signature with no throws clause while still passing on
        // checked exceptions from startServer.
        try {
            recorder.startServer((Supplier) context.getValue("proxykey58"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.valueOf("NORMAL"), false, true,
                (Supplier) context.getValue("proxykey24"),
                routeBuildItem, false);
        } catch (Throwable e) {
            // rethrow never returns normally, so this throw statement only marks the branch as
            // ending in an exception.
            throw rethrow(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Erasure makes the cast to T do nothing at runtime, so a checked exception passes through
        // without being declared or wrapped.
        throw (T) throwable;
    }
}
