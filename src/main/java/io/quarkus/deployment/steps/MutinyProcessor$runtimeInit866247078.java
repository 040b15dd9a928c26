/*
 * Connects Mutiny to the runtime by reading three values from the startup context: an executor
 * under proxykey39, the shutdown context stored under its class name, and a ContextHandler under
 * proxykey18. All three are passed to MutinyInfrastructure. Nothing is stored back; the step acts
 * only through that configure call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final MutinyInfrastructure infrastructure = new MutinyInfrastructure();

        // A value of another type under any of these keys makes the cast throw a
        // ClassCastException here.
        final ExecutorService executor = (ExecutorService) context.getValue("proxykey39");
        final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        final ContextHandler contextHandler = (ContextHandler) context.getValue("proxykey18");

        infrastructure.configureMutinyInfrastructure(executor, shutdownContext,
                contextHandler);

	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
