/*
 * Configures context propagation during static initialization. Four context providers and one
 * manager extension are created as new instances, placed in raw lists and passed to
 * configureStaticInit; no startup context values are read or written.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.faulttolerance.tracing.TracingContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic850855720 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        final SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new SmallRyeContextPropagationRecorder();

        // The capacities of 4 and 1 match the number of elements added to each list. Both lists
        // are raw-typed, so the compiler does not check that each element is a context provider or
        // an extension.
        final List contextProviders = new ArrayList<>(4);
        contextProviders.add(new ArcContextProvider());
        contextProviders.add(new JtaContextProvider());
        contextProviders.add(new TracingContextProvider());
        contextProviders.add(new ResteasyContextProvider());
        final List extensions = new ArrayList<>(1);
        extensions.add(new MutinyContextManagerExtension());
        smallRyeContextPropagationRecorder.configureStaticInit(contextProviders,
                extensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
