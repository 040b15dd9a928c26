/*
 * Collects the runtime instances behind synthetic beans and hands them to
 * ArcRecorder.initRuntimeSupplierBeans. First it wraps four RuntimeValue entries from the
 * StartupContext into suppliers and stores each under a new key. It then fills a map from bean
 * identifier strings to context values. The map mixes those new suppliers with values earlier
 * tasks left there, such as the Vert.x instance under proxykey58 and the two event-loop suppliers
 * under proxykey59 and proxykey60. Every key it reads must already be in the context, so this task
 * has to run after the tasks that put them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");

        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        // Each cast assumes the source key holds a RuntimeValue; a value of another type throws
        // ClassCastException here, before any bean is registered.
        startupContext.putValue("proxykey273", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey37")));
        startupContext.putValue("proxykey274", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey96")));
        startupContext.putValue("proxykey275", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey97")));
        startupContext.putValue("proxykey276", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey271")));
        Map instances = new HashMap<>();
        // Keys proxykey273 to proxykey276 are written just above and read back in this map, so
        // those four puts must stay ahead of the map filling.
        instances.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey276"));
        instances.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey58"));
        instances.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey68"));
        instances.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey274"));
        // The raw command-line arguments are read under a named key instead of a numbered one, and
        // are registered as a bean typed only as Object.
        instances.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        instances.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", startupContext.getValue("proxykey59"));
        instances.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", startupContext.getValue("proxykey60"));
        instances.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey275"));
        instances.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey107"));
        instances.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey273"));
        instances.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey76"));
        instances.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey74"));
        instances.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", startupContext.getValue("proxykey86"));
        // The map is passed once all thirteen entries are in; because it is a HashMap, a repeated
        // identifier would keep only the last value put.
        recorder.initRuntimeSupplierBeans(instances);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
