/*
 * Asks VertxMeterBinderRecorder for the Vert.x metrics options and stores them under "proxykey13".
 * The Vert.x core build task reads that key as its only customizer, so this task has to run before
 * that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxBinderProcessor.build");

        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        VertxMeterBinderRecorder recorder = new VertxMeterBinderRecorder();
        startupContext.putValue("proxykey13", recorder.setVertxMetricsOptions());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
