/*
 * Sets up the OIDC token cache from Config.OidcConfig and the supplier read from proxykey58. The
 * result is stored under proxykey74.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final OidcRecorder recorder =  new OidcRecorder();

        // The OIDC setup step reads this same proxykey58 entry, so both steps receive the same
        // supplier object.
        final Supplier supplier = (Supplier) context.getValue("proxykey58");


		context.putValue("proxykey74", recorder.setupTokenCache(Config.OidcConfig, supplier));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
