/*
 * Collects the instances behind static-init synthetic beans and passes them to
 * ArcRecorder.initStaticSupplierBeans. It wraps one RuntimeValue from proxykey72 as a supplier
 * stored under proxykey278. It then maps four bean identifiers to context values and hands the map
 * to the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");

        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        startupContext.putValue("proxykey278", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey72")));
        Map instances = new HashMap<>();
        instances.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey105"));
        instances.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey55"));
        instances.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey79"));
        // proxykey278 is the supplier created at the top of this method, so that put must come
        // first; the other three values come from earlier tasks.
        instances.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey278"));
        recorder.initStaticSupplierBeans(instances);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
