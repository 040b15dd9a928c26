/*
 * Runs the OIDC setup with three inputs: the OIDC config, the supplier from proxykey58, and the
 * TLS config. The recorder's result is stored under proxykey76.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup635434700 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("OidcBuildStep.setup");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final OidcRecorder recorder =  new OidcRecorder();

        final OidcConfig oidcConfig = Config.OidcConfig;

        // This is a raw Supplier cast, so the type of what it supplies is not checked here.
        final Supplier supplier = (Supplier) context.getValue("proxykey58");
        // The TLS config is read from the same static Config class as the OIDC config above.
        final TlsConfig tlsConfig = Config.TlsConfig;




		context.putValue("proxykey76", recorder.setup(oidcConfig, supplier, tlsConfig));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
