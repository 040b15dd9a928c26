/*
 * Configures the Vert.x instance behind the supplier under "proxykey58" with empty
 * message-consumer and codec maps, NORMAL launch mode and the shutdown context. It then calls
 * forceStart on the same supplier and stores the result under "proxykey253".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxRecorder recorder = new VertxRecorder();
        // Both maps are left empty, so no message-consumer configurations or codecs are supplied
        // to configureVertx.
        Map messageConsumerConfigurations = new HashMap();
        Map codecByClass = new HashMap();
        recorder.configureVertx(
            (Supplier) context.getValue("proxykey58"),
            messageConsumerConfigurations,
            LaunchMode.valueOf("NORMAL"),
            (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
            codecByClass);
        // forceStart runs after configureVertx and uses the same supplier.
        context.putValue("proxykey253", recorder.forceStart(
            (Supplier) context.getValue("proxykey58")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
