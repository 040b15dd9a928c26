/*
 * Registers the Swagger UI handler at startup. It builds a one-entry list of file-system web-root
 * settings that points at the packaged UI resources. It then reads the runtime Swagger UI config
 * and the shutdown context, and passes them to SwaggerUiRecorder.handler together with the
 * "/q/swagger-ui" path. The handler that comes back is stored in the StartupContext under
 * "proxykey102", where a later startup task can fetch it. The shutdown context must already be in
 * the context when this runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler;

import java.util.ArrayList;
import java.util.List;

public class SwaggerUiProcessor$registerSwaggerUiHandler1166208104 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");

        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        SwaggerUiRecorder recorder = new SwaggerUiRecorder();
        List<FileSystemStaticHandler.StaticWebRootConfiguration> resources = new ArrayList<>(1);
        FileSystemStaticHandler.StaticWebRootConfiguration resourcesItem = new FileSystemStaticHandler.StaticWebRootConfiguration();
        resourcesItem.setFileSystem("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui");
        resourcesItem.setWebRoot("");
        resources.add(resourcesItem);
        SwaggerUiRuntimeConfig config = Config.SwaggerUiRuntimeConfig;
        ShutdownContext shutdownContext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        startupContext.putValue("proxykey102", recorder.handler("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui", "/q/swagger-ui", resources, config, shutdownContext));
    }

    /**
     * Always returns an empty array, so deploy_0 gets nothing through args and works only from the
     * StartupContext.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
