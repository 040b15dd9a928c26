/*
 * Starts the runtime part of context propagation. It passes configureRuntime the executor and
 * shutdown context stored by earlier tasks, then stores the managed executor built from that same
 * executor under a new key for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        final SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();

        // The RESTEasy boot step reads the value under "proxykey39" as an Executor, but here it is
        // cast to ExecutorService, so the stored object must implement that interface or the cast
        // throws.
        smallRyeContextPropagationRecorder.configureRuntime((ExecutorService) context.getValue("proxykey39"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue("proxykey68", smallRyeContextPropagationRecorder
                .initializeManagedExecutor((ExecutorService) context.getValue("proxykey39")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
