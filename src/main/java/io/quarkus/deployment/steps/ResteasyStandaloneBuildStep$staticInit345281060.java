/*
 * Builds the RESTEasy deployment description during static initialization and passes it to the
 * standalone recorder. deploy records the step name on the context and calls deploy_0. deploy_0
 * makes a recorder around an empty HTTP configuration holder and fills a fresh
 * QuarkusResteasyDeployment with fixed settings, six resource class names and forty-nine provider
 * class names. It then passes that deployment to staticInit together with the path "/api/v1".
 * Unlike the boot step, this task reads nothing from the startup context and stores nothing in it,
 * so it does not depend on keys set by other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        // the HTTP configuration is not known during static init
        final RuntimeValue httpConfiguration = new RuntimeValue<>();
        // The boot step builds the same recorder type with a holder that wraps
        // Config.HttpConfiguration; here the holder passed in is empty.
        final ResteasyStandaloneRecorder resteasyStandaloneRecorder = new ResteasyStandaloneRecorder(
                httpConfiguration);
        {
            // Each collection-valued setting below gets its own new, empty, mutable collection, so
            // no two settings share a collection and nothing is shared with another deployment.
            final QuarkusResteasyDeployment deployment = new QuarkusResteasyDeployment();
            deployment.setLanguageExtensions(new HashMap<>());
            deployment.setResourceClasses(new ArrayList<>());
            deployment.setConstructedDefaultContextObjects(new HashMap<>());
            // Of the boolean settings in this block, only addCharset is true. Wider request
            // matching, the deployment-sensitive factory, built-in registration, container form
            // params, the async job service and security are all set to false.
            deployment.setWiderRequestMatching(false);
            deployment.setDefaultContextObjects(new HashMap<>());
            deployment.setDeploymentSensitiveFactoryEnabled(false);
            // Built-in registration is off, so standard readers and writers are named explicitly
            // in providerClasses below instead, among them the String, byte array, File and
            // InputStream providers.
            deployment.setRegisterBuiltin(false);
            deployment.setResourceFactories(new ArrayList<>());
            deployment.setUseContainerFormParams(false);
            deployment.setActualResourceClasses(new ArrayList<>());
            deployment.setJndiResources(new ArrayList<>());
            // The capacity of 6 equals the number of names added, so the list never has to grow;
            // each entry is a fully qualified class name held as a string.
            final List<String> scannedResourceClasses = new ArrayList<>(6);
            scannedResourceClasses.add("org.galrarel.services.rest.RestRefLogResource");
            scannedResourceClasses.add("org.galrarel.services.rest.RestNamespaceResource");
            scannedResourceClasses.add("org.galrarel.services.rest.RestDiffResource");
            scannedResourceClasses.add("org.galrarel.services.rest.RestTreeResource");
            scannedResourceClasses.add("org.galrarel.services.rest.RestContentResource");
            scannedResourceClasses.add("org.galrarel.services.rest.RestConfigResource");
            deployment.setScannedResourceClasses(scannedResourceClasses);
            // These async job limits are recorded even though the service itself is switched off
            // by setAsyncJobServiceEnabled(false) further down: 100 results, a pool of 100
            // threads, base path "/asynch/jobs", and the maximum wait set below.
            deployment.setAsyncJobServiceMaxJobResults(100);
            deployment.setAsyncJobServiceThreadPoolSize(100);
            deployment.setAsyncJobServiceBasePath("/asynch/jobs");
            deployment
                    .setScannedResourceClassesWithBuilder(new HashMap<>());
            deployment.setAsyncJobServiceEnabled(false);
            deployment.setAddCharset(true);
            // The capacity of 49 matches the forty-nine names added below. The list mixes
            // exception mappers, param converter providers, filters, interceptors, dynamic
            // features, and message body readers and writers, including the application's own
            // mappers and converters. When adding or dropping a provider, edit this list and keep
            // the capacity in step with it; a wrong capacity only costs a resize.
            final List<String> providerClasses = new ArrayList<>(49);
            providerClasses.add("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.interceptors.AcceptEncodingGZIPFilter");
            providerClasses.add("org.galrarel.services.rest.ConstraintViolationExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
            providerClasses.add("io.quarkus.smallrye.opentracing.runtime.QuarkusSmallRyeTracingStandaloneVertxDynamicFeature");
            providerClasses.add("io.quarkus.smallrye.opentracing.runtime.QuarkusSmallRyeTracingDynamicFeature");
            providerClasses.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
            providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
            providerClasses.add("org.galrarel.services.rest.ValidationExceptionMapper");
            providerClasses.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
            providerClasses.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
            providerClasses.add("org.jboss.resteasy.plugins.providers.StringTextStar");
            providerClasses.add("org.galrarel.services.rest.NessieJaxRsJsonMappingExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
            providerClasses.add("org.galrarel.services.rest.NessieJaxRsJsonParseExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
            providerClasses.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
            providerClasses.add("org.galrarel.services.rest.ContentKeyParamConverterProvider");
            providerClasses.add("org.jboss.resteasy.plugins.interceptors.GZIPDecodingInterceptor");
            providerClasses.add("org.galrarel.services.rest.NamespaceParamConverterProvider");
            providerClasses.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
            providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
            providerClasses.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
            providerClasses.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
            providerClasses.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
            providerClasses.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
            providerClasses.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
            providerClasses.add("org.jboss.resteasy.plugins.interceptors.GZIPEncodingInterceptor");
            providerClasses.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
            providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
            providerClasses.add("org.jboss.resteasy.plugins.providers.FileProvider");
            providerClasses.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
            providerClasses.add("org.galrarel.services.rest.NessieExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
            providerClasses.add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
            providerClasses.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
            providerClasses.add("org.galrarel.services.rest.InstantParamConverterProvider");
            providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
            providerClasses.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
            providerClasses.add("org.galrarel.services.rest.ReferenceTypeParamConverterProvider");
            providerClasses.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
            providerClasses.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
            providerClasses.add("org.galrarel.server.rest.ResteasyExceptionMapper");
            providerClasses.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
            providerClasses.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
            deployment.setProviderClasses(providerClasses);
            // Like the providers, the injector factory is given as a class name string rather than
            // as an instance.
            deployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            deployment.setResources(new ArrayList<>());
            deployment.setAsyncJobServiceMaxWait(300000L);
            deployment.setJndiComponentResources(new ArrayList<>());
            deployment.setMediaTypeMappings(new HashMap<>());
            deployment.setUnwrappedExceptions(new ArrayList<>());
            deployment.setActualProviderClasses(new ArrayList<>());
            deployment.setScannedProviderClasses(new ArrayList<>());
            deployment.setScannedJndiComponentResources(new ArrayList<>());
            deployment.setSecurityEnabled(false);
            // A TreeMap keeps the property map, empty here, sorted by key, so any properties added
            // to it iterate in key order.
            deployment
                    .setProperties(new TreeMap<>());
            deployment.setProviders(new ArrayList<>());
            // The deployment is handed over only once, in this call, so every setter above must
            // run before it; staticInit gets the fully populated deployment together with
            // "/api/v1".
            resteasyStandaloneRecorder.staticInit(deployment, "/api/v1");
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
