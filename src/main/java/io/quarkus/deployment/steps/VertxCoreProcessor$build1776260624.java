/*
 * Creates the Vert.x instance at startup. It calls configureVertx with Config.VertxConfiguration,
 * the NORMAL launch mode, the shutdown context, a customizer list and an executor, and stores the
 * result under "proxykey58". It also stores the main and boss suppliers under proxykey59 and
 * proxykey60. The runtime synthetic-bean task maps those three keys to its Vertx bean and its two
 * EventLoopGroup beans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");

        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        VertxConfiguration config = Config.VertxConfiguration;
        List customizers = new ArrayList<>(1);
        // The only customizer is the metrics options left by the Vert.x binder task under
        // proxykey13.
        customizers.add(startupContext.getValue("proxykey13"));
        // The mode is fixed by name to NORMAL, a constant that exists, so valueOf cannot throw
        // here.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        ShutdownContext shutdown = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The executor must already be under proxykey39; a value that is not an ExecutorService
        // fails the cast.
        startupContext.putValue("proxykey58", recorder.configureVertx(config, launchMode, shutdown, customizers, (ExecutorService) startupContext.getValue("proxykey39")));
        startupContext.putValue("proxykey59", recorder.mainSupplier());
        startupContext.putValue("proxykey60", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
