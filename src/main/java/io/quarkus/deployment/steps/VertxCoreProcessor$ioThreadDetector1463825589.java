/*
 * Obtains the detector from VertxCoreRecorder.detector and publishes it under "proxykey11" in the
 * StartupContext. The step name is set on the context before the call, and no earlier value is
 * read, so this task has no prior dependency.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");

        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        startupContext.putValue("proxykey11", recorder.detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
