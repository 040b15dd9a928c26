/*
 * Creates the Micrometer connection pool listener for MongoDB and stores it under proxykey48. The
 * client build step reads its one listener from that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MongoClientProcessor$setupMetrics1473648737 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("MongoClientProcessor.setupMetrics");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final MongoClientRecorder recorder =  new MongoClientRecorder();

		context.putValue("proxykey48", recorder.createMicrometerConnectionPoolListener());
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
