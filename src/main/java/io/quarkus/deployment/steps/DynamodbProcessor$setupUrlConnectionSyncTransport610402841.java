/*
 * Builds the URL connection sync transport for DynamoDB. The sync config is stored under
 * proxykey264, then read back and passed with the client name "dynamodb" to the transport
 * recorder. The recorder's result goes to proxykey265, which the client builder step reads, so
 * this step has to run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupUrlConnectionSyncTransport610402841 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("DynamodbProcessor.setupUrlConnectionSyncTransport");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


		final DynamodbConfig dynamodbConfig = Config.DynamodbConfig;
		final DynamodbRecorder dynamodbRecorder = new DynamodbRecorder(
				dynamodbConfig);

		final AmazonClientUrlConnectionTransportRecorder transportRecorder = new AmazonClientUrlConnectionTransportRecorder();

		// This put must come before configureSync, because that call reads proxykey264 back from
		// the context.
		context.putValue("proxykey264", dynamodbRecorder.getSyncConfig());
		// The client name passed to the transport matches the "dynamodb" name the client builder
		// step hands to configure.
		final java.lang.String clientName = "dynamodb";

		context.putValue("proxykey265", transportRecorder
				.configureSync(clientName, (RuntimeValue) context.getValue("proxykey264")));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
