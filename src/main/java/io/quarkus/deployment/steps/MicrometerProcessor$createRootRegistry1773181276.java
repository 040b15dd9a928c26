/*
 * Creates the root Micrometer registry from Config.MicrometerConfig and stores it under
 * proxykey297.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class MicrometerProcessor$createRootRegistry1773181276 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


		// The two path strings "/q/" and "/" are passed exactly as written, with no trailing-slash
		// handling in this step.
		context.putValue("proxykey297", new MicrometerRecorder().createRootRegistry(
                Config.MicrometerConfig, "/q/", "/"));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
