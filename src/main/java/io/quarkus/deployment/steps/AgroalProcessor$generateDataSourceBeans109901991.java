/*
 * Builds the supplier for the datasource named "<default>" from the runtime datasources config and
 * stores it in the startup context under proxykey86, where later steps can look it up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans109901991 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final AgroalRecorder recorder = new AgroalRecorder();

        // This is the same literal the support bean step uses as its entry name and map key.
        final java.lang.String dataSourceName = "<default>";

		context.putValue("proxykey86", recorder.agroalDataSourceSupplier(dataSourceName, Config.DataSourcesRuntimeConfig));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
