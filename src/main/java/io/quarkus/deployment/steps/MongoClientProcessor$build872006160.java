/*
 * Builds the MongoDB client support supplier and stores it under proxykey105. It passes an empty
 * list, one connection pool listener taken from proxykey48, and false. The metrics setup step puts
 * proxykey48, so it has to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class MongoClientProcessor$build872006160 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("MongoClientProcessor.build");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final MongoClientRecorder recorder =  new MongoClientRecorder();

        final ArrayList list =  new ArrayList();

        // A capacity of 1 fits the single listener added next.
        final ArrayList connectionPoolListeners =  new ArrayList(1);

        // Whatever object is stored under proxykey48 is added as is, with no type check.
        connectionPoolListeners.add(context.getValue("proxykey48"));

		context.putValue("proxykey105", recorder.mongoClientSupportSupplier(list,
                connectionPoolListeners,
                false));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
