/*
 * Registers management and API routes at startup. It creates a second router from the supplier
 * under "proxykey58" and stores it under "proxykey294", then attaches /metrics, /swagger-ui,
 * /openapi and /health endpoints to that router. The two /api/v1 routes go instead onto the router
 * under "proxykey96", which preinitializeRouter stores, so that task must run first. Handlers come
 * from context keys stored by other tasks or, for health checks, from new SmallRye handler
 * instances. Each route pairs a path, an optional customizer consumer and a HandlerType of
 * BLOCKING or NORMAL, all passed to VertxHttpRecorder.addRoute.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        RuntimeValue<HttpConfiguration> runtimeConfig = new RuntimeValue<HttpConfiguration>(
            Config.HttpConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, runtimeConfig);
        // This must be stored before the addRoute calls below, which all read "proxykey294" back;
        // finalizeRouter later mounts this router onto the main router under "/q/".
        context.putValue("proxykey294", recorder.initializeRouter(
            (Supplier) context.getValue("proxykey58")));
        io.quarkus.vertx.http.runtime.BasicRoute route = new io.quarkus.vertx.http.runtime.BasicRoute();
        route.setPath("/metrics");
        route.setCustomizer(
            (Consumer) context.getValue("proxykey82"));
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey84"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute route0 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The exact path and the wildcard path are separate routes, so the bare path and
        // everything beneath it each get a registration.
        route0.setPath("/metrics/*");
        route0.setCustomizer(
            (Consumer) context.getValue("proxykey87"));
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route0,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey88"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute route1 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route1.setPath("/metrics");
        route1.setCustomizer(
            (Consumer) context.getValue("proxykey89"));
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route1,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey91"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        io.quarkus.vertx.http.runtime.BasicRoute route2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route2.setPath("/metrics/*");
        route2.setCustomizer(
            (Consumer) context.getValue("proxykey92"));
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route2,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey93"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        io.quarkus.vertx.http.runtime.BasicRoute route3 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The swagger-ui routes set no customizer; the exact path and the "/swagger-ui*" pattern
        // share the handler under "proxykey102".
        route3.setPath("/swagger-ui");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route3,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey102"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        io.quarkus.vertx.http.runtime.BasicRoute route4 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route4.setPath("/swagger-ui*");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route4,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey102"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        io.quarkus.vertx.http.runtime.BasicRoute route5 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // Four OpenAPI paths share the handler under "proxykey109"; only the bare /openapi route
        // is BLOCKING, while the .json, .yaml and .yml variants are NORMAL.
        route5.setPath("/openapi");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route5,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey109"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute route6 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route6.setPath("/openapi.json");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route6,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey109"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        io.quarkus.vertx.http.runtime.BasicRoute route7 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route7.setPath("/openapi.yaml");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route7,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey109"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        io.quarkus.vertx.http.runtime.BasicRoute route8 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route8.setPath("/openapi.yml");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route8,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey109"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        io.quarkus.vertx.http.runtime.BasicRoute route9 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // Each health route gets its own handler instance, created here rather than read from the
        // context, and all six run as BLOCKING.
        route9.setPath("/health");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route9,
            new SmallRyeHealthHandler(),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute route10 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route10.setPath("/health/live");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route10,
            new SmallRyeLivenessHandler(),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute route11 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route11.setPath("/health/ready");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route11,
            new SmallRyeReadinessHandler(),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute route12 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route12.setPath("/health/group");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route12,
            new SmallRyeHealthGroupHandler(),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute route13 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route13.setPath("/health/well");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route13,
            new SmallRyeWellnessHandler(),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute route14 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route14.setPath("/health/started");
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey294"),
            route14,
            new SmallRyeStartupHandler(),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        io.quarkus.vertx.http.runtime.BasicRoute route15 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route15.setPath("/api/v1/");
        // Order 20500 is set only on the two /api/v1 routes; the management routes above keep
        // BasicRoute's default order.
        route15.setOrder(20500);
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey96"),
            route15,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey292"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        io.quarkus.vertx.http.runtime.BasicRoute route16 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route16.setPath("/api/v1/*");
        route16.setOrder(20500);
        recorder.addRoute(
            (RuntimeValue) context.getValue("proxykey96"),
            route16,
            (io.vertx.core.Handler<io.vertx.ext.web.RoutingContext>) context.getValue("proxykey292"),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
