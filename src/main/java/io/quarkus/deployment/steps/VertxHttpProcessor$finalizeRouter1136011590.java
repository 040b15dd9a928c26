/*
 * Completes the main HTTP router during startup. It creates a graceful-shutdown handler, mounts
 * the router stored by initializeRouter onto the main router under "/q/", builds four prioritized
 * filters from handlers that other tasks stored in the context, and hands everything to
 * VertxHttpRecorder.finalizeRouter. Routers, filter handlers, a bean container, a default-route
 * consumer, a supplier and an executor are all read by key, so the tasks that store those keys
 * must run before this one.
 */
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
        // Stored under "proxykey302" and read back as the GracefulShutdownFilter argument of
        // finalizeRouter below, so this put must come before that call.
        context.putValue("proxykey302", recorder.createGracefulShutdownHandler());
        RuntimeValue mainRouter = (RuntimeValue) context.getValue("proxykey96");
        RuntimeValue frameworkRouter = (RuntimeValue) context.getValue("proxykey294");
        // "proxykey96" is the router stored by preinitializeRouter and "proxykey294" the one
        // stored by initializeRouter, so both tasks must have run before this line.
        recorder.mountFrameworkRouter(mainRouter, frameworkRouter, "/q/");
        // Initial capacity 4 matches the four filters added below.
        List<Filter> filters = new ArrayList<Filter>(4);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        corsFilter.setHandler((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey42"));
        // Priorities here are 300, 200, then 100 for both the permission-check filter and the last
        // filter, so those two tie on priority.
        corsFilter.setPriority(300);
        filters.add(corsFilter);
        Filters.SimpleFilter authenticationFilter = new Filters.SimpleFilter();
        authenticationFilter.setHandler((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey62"));
        authenticationFilter.setPriority(200);
        filters.add(authenticationFilter);
        Filters.SimpleFilter permissionCheckFilter = new Filters.SimpleFilter();
        permissionCheckFilter.setHandler((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey70"));
        permissionCheckFilter.setPriority(100);
        filters.add(permissionCheckFilter);
        Filters.SimpleFilter filter = new Filters.SimpleFilter();
        filter.setHandler((io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey282"));
        filter.setPriority(100);
        filters.add(filter);
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig;
        // No separate main-router value is passed, hence an empty Optional.
        Optional mainRouterRuntimeValue = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        // Same key as mainRouter above, read again to supply the httpRouter argument.
        RuntimeValue httpRouter = (RuntimeValue) context.getValue("proxykey96");
        RuntimeValue mutinyRouter = (RuntimeValue) context.getValue("proxykey97");
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey286");
        Consumer defaultRouteHandler = (Consumer) context.getValue("proxykey299");
        Supplier vertx = (Supplier) context.getValue("proxykey58");
        // LaunchMode.valueOf parses "NORMAL" by enum name; any name that is not a constant of
        // LaunchMode would throw IllegalArgumentException.
        recorder.finalizeRouter(beanContainer, defaultRouteHandler, filters, vertx, liveReloadConfig, mainRouterRuntimeValue, httpRouter, mutinyRouter, "/", LaunchMode.valueOf("NORMAL"), false, null,
                (GracefulShutdownFilter) context.getValue("proxykey302"), shutdownConfig,
                (java.util.concurrent.Executor) context.getValue("proxykey39"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
