/*
 * Publishes the DynamoDB async client config under proxykey260 in the startup context. The config
 * comes from a recorder built over the shared Config.DynamodbConfig.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientNettyTransportRecorder;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupNettyAsyncTransport1578487866 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("DynamodbProcessor.setupNettyAsyncTransport");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


		// The construction matches the other DynamoDB steps; only the getter differs, fetching the
		// asynchronous config instead of the sync one.
		final DynamodbConfig dynamodbConfig = Config.DynamodbConfig;
		final DynamodbRecorder dynamodbRecorder = new DynamodbRecorder(
				dynamodbConfig);
		new AmazonClientNettyTransportRecorder();
		context.putValue("proxykey260", dynamodbRecorder.getAsyncConfig());
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
