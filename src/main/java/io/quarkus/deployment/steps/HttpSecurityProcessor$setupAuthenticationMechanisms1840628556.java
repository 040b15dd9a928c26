/*
 * Obtains two HTTP security handlers from one recorder and stores them in the startup context. The
 * authentication mechanism handler, requested with true, goes under proxykey62, and the permission
 * check handler goes under proxykey70.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;

        // The recorder gets a RuntimeValue made with the no-argument constructor, not one read
        // from the startup context.
        final RuntimeValue httpConfiguration = new RuntimeValue();

        final HttpSecurityRecorder recorder = new HttpSecurityRecorder(
                httpConfiguration,
                buildTimeConfig);

		context.putValue("proxykey62", recorder.authenticationMechanismHandler(true));



		// Both handlers come from the same recorder instance, so they are built over the same
		// build-time config and RuntimeValue.
		context.putValue("proxykey70", recorder.permissionCheckHandler());



	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
