package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filter;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Startup task that mounts the framework router, builds the filter list and hands everything to
 * finalizeRouter.
 */
public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        RuntimeValue<HttpConfiguration> runtimeConfig = new RuntimeValue<HttpConfiguration>(
            Config.HttpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, runtimeConfig);
        // Stored before finalizeRouter runs because the same handler is read back from
        // "proxykey302" as its graceful shutdown filter.
        context.putValue("proxykey302", recorder.createGracefulShutdownHandler());
        RuntimeValue router = (RuntimeValue) context.getValue("proxykey96");
        RuntimeValue router1 = (RuntimeValue) context.getValue("proxykey294");
        // Needs "proxykey96" and "proxykey294", so the preinitializeRouter and initializeRouter
        // steps must have run first; framework routes mount under "/q/".
        recorder.mountFrameworkRouter(router, router1, "/q/");
        // Capacity 4 matches the four filters added below.
        List<Filter> filters = new ArrayList<Filter>(4);
        Filters.SimpleFilter uf = new Filters.SimpleFilter();
        uf.setHandler((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey42"));
        // Priorities are 300, 200, 100 and 100; the last two share a value, so their relative
        // order is left to finalizeRouter.
        uf.setPriority(300);
        filters.add(uf);
        Filters.SimpleFilter uf0 = new Filters.SimpleFilter();
        uf0.setHandler((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey62"));
        uf0.setPriority(200);
        filters.add(uf0);
        Filters.SimpleFilter uf1 = new Filters.SimpleFilter();
        uf1.setHandler((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey70"));
        uf1.setPriority(100);
        filters.add(uf1);
        Filters.SimpleFilter uf2 = new Filters.SimpleFilter();
        uf2.setHandler((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey282"));
        uf2.setPriority(100);
        filters.add(uf2);
        LiveReloadConfig lrc = Config.LiveReloadConfig;
        // No value is supplied here, so an empty Optional is passed.
        Optional risv = Optional.empty();
        ShutdownConfig sc = Config.ShutdownConfig;
        RuntimeValue router2 = (RuntimeValue) context.getValue("proxykey96");
        RuntimeValue router3 = (RuntimeValue) context.getValue("proxykey97");
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey286");
        Consumer flistener = (Consumer) context.getValue("proxykey299");
        Supplier vs = (Supplier) context.getValue("proxykey58");
        // Launch mode is fixed to NORMAL and the null argument is passed as is; "/" is the root
        // path given to the main router.
        recorder.finalizeRouter(beanContainer, flistener, filters, vs, lrc, risv, router2, router3, "/", LaunchMode.valueOf("NORMAL"), false, null,
                (GracefulShutdownFilter) context.getValue("proxykey302"), sc,
                (java.util.concurrent.Executor) context.getValue("proxykey39"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
