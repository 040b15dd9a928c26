/*
 * Fetches the Prometheus routes and handlers from one recorder and stores them in the startup
 * context. The main route and handler are fetched twice, under proxykey82/84 and proxykey87/88.
 * The fallback route and handler are also fetched twice, under proxykey89/91 and proxykey92/93.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final PrometheusRecorder recorder = new PrometheusRecorder();

		context.putValue("proxykey82", recorder.route());
		context.putValue("proxykey84", recorder.getHandler());

		// The second pair comes from separate calls on the same recorder, so readers of proxykey87
		// and proxykey88 get whatever those calls return.
		context.putValue("proxykey87", recorder.route());
		context.putValue("proxykey88", recorder.getHandler());

		context.putValue("proxykey89", recorder.fallbackRoute());
		context.putValue("proxykey91", recorder.getFallbackHandler());

		// The fallback pair follows the same pattern, with its own keys for each of the two
		// fetches.
		context.putValue("proxykey92", recorder.fallbackRoute());
		context.putValue("proxykey93", recorder.getFallbackHandler());
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
