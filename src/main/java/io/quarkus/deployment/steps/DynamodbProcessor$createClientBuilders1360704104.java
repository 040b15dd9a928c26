/*
 * Assembles the DynamoDB sync client builder. It stores the AWS and SDK config values, builds a
 * sync builder from the transport stored under proxykey265, then has the common Amazon recorder
 * apply those configs. The recorder also gets an SDK build-time config with no interceptors and
 * the client name "dynamodb". The URL connection transport step must have put proxykey265 first;
 * this step writes proxykey268 through proxykey271.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientRecorder;
import io.quarkus.amazon.common.runtime.SdkBuildTimeConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Optional;

public class DynamodbProcessor$createClientBuilders1360704104 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("DynamodbProcessor.createClientBuilders");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


		final AmazonClientRecorder recorder = new AmazonClientRecorder();
		final DynamodbConfig dynamodbConfig = Config.DynamodbConfig;
		final DynamodbRecorder dynamodbRecorder = new DynamodbRecorder(
				dynamodbConfig);

		context.putValue("proxykey268", dynamodbRecorder.getAwsConfig());
		context.putValue("proxykey269", dynamodbRecorder.getSdkConfig());
		// proxykey270 is written here and read back a few lines down, so this put has to stay
		// before the configure call.
		context.putValue("proxykey270", dynamodbRecorder
				.createSyncBuilder((RuntimeValue) context.getValue("proxykey265")));

		final SdkBuildTimeConfig sdkBuildTimeConfig = new SdkBuildTimeConfig();

		// Interceptors are set to an empty Optional, so configure receives no interceptor setting
		// for this client.
		sdkBuildTimeConfig.interceptors = Optional.empty();

		context.putValue("proxykey271", recorder.configure(
				(RuntimeValue) context.getValue("proxykey270"),
				(RuntimeValue) context.getValue("proxykey268"),
				(RuntimeValue) context.getValue("proxykey269"), sdkBuildTimeConfig,
				"dynamodb"));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
