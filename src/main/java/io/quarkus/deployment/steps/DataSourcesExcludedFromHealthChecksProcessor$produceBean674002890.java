/*
 * Hands the build-time datasources config to the health support recorder and publishes what it
 * returns under proxykey72 in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		// The step name is set before deploy_0 runs, so the context already holds this name while
		// any recorder call is in progress.
		context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final DataSourcesHealthSupportRecorder recorder = new DataSourcesHealthSupportRecorder();

		//generate the supplier
		//and register it
		context.putValue("proxykey72", recorder.configureDataSourcesHealthSupport(Config.DataSourcesBuildTimeConfig));



	}


	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
