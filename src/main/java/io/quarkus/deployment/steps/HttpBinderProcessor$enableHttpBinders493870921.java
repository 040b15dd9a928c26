/*
 * Turns on HTTP metrics for both server and client, since both flags are fixed to true. The HTTP
 * server, HTTP client and Vert.x configs go to the Micrometer recorder, and its result is stored
 * under proxykey37.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class HttpBinderProcessor$enableHttpBinders493870921 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


		final MicrometerRecorder recorder = new MicrometerRecorder();

		final boolean httpServerEnabled = true;
		final boolean httpClientEnabled = true;

		// The config objects are the shared static fields of Config, read at the moment this step
		// runs.
		context.putValue("proxykey37", recorder
				.configureHttpMetrics(httpServerEnabled, httpClientEnabled, Config.HttpServerConfig,
						Config.HttpClientConfig, Config.VertxConfig));

	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
