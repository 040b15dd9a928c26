/*
 * Publishes the DynamoDB sync client config under proxykey263 in the startup context. The config
 * comes from a recorder built over the shared Config.DynamodbConfig.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientApacheTransportRecorder;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupApacheSyncTransport277191447 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("DynamodbProcessor.setupApacheSyncTransport");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


		// Every DynamoDB step reads this same static config object, so each recorder instance
		// works over identical settings.
		final DynamodbConfig dynamodbConfig = Config.DynamodbConfig;
		final DynamodbRecorder dynamodbRecorder = new DynamodbRecorder(
				dynamodbConfig);
		new AmazonClientApacheTransportRecorder();
		context.putValue("proxykey263", dynamodbRecorder.getSyncConfig());
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
