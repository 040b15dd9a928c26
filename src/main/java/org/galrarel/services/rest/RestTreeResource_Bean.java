/*
 * Registers the request-scoped tree REST resource with the Quarkus Arc container. The constructor
 * keeps suppliers for ServerConfig, VersionStore, Authorizer and an interceptor, and records the
 * bean types. get(CreationalContext) hands out one cached client proxy, while create builds the
 * intercepting subclass and resolves each dependency under a child creational context. The fixed
 * identifier string ties equals, getIdentifier and the proxy to this bean.
 */
package org.galrarel.services.rest;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.galrarel.services.authz.Authorizer;
import org.galrarel.services.config.ServerConfig;
import org.galrarel.versioned.VersionStore;

public class RestTreeResource_Bean implements InjectableBean, Supplier {




    /**
     * Bean types used to resolve this resource: the two tree API interfaces, Object and the
     * resource class, set once in the constructor.
     */
    private final Set types;

    /**
     * Lazily created client proxy; volatile so a value written by one thread is visible to the
     * others calling proxy().
     */
    private volatile RestTreeResource_ClientProxy proxy;
    private final Supplier versionStoreSupplier;
    private final Supplier serverConfigSupplier;
    private final Supplier authorizerSupplier;
    private final Supplier interceptorSupplier;

    /**
     * Creates the proxy only when the field is still null and caches it; it carries the same
     * identifier as getIdentifier.
     */
    private RestTreeResource_ClientProxy proxy() {
        RestTreeResource_ClientProxy v = proxy;
        if (v == null) {
            v = new RestTreeResource_ClientProxy("1d52b63e7de7f4e0c4526a2ee0d513b48dfdcc31");
            proxy = v;
        }
        return v;
    }

    /**
     * Failures from constructor lookup or class loading are rethrown as they are, checked
     * exceptions included, without wrapping.
     */
    public RestTreeResource_Bean(Supplier serverConfigSupplier, Supplier versionStoreSupplier, Supplier authorizerSupplier, Supplier interceptorSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set quals = Qualifiers.IP_DEFAULT_QUALIFIERS;
            HashSet qualifiers = new HashSet();
            // The constructor taking (ServerConfig, VersionStore, Authorizer) is found so that the
            // ServerConfig injection point can name it as its member, at parameter index 0.
            Constructor constructor = Reflections.findConstructor(RestTreeResource.class, (new Class[] {ServerConfig.class, VersionStore.class, Authorizer.class}));
            Class injectedPointType = Class.forName("org.galrarel.services.config.ServerConfig", false, cl);
            // The ServerConfig constructor parameter is resolved with the current injection point recorded.
            CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, serverConfigSupplier, injectedPointType, quals, qualifiers, constructor, 0);
            // The fixed-value supplier returns this same provider on every call that create makes.
            this.serverConfigSupplier = new FixedValueSupplier(provider);
            this.versionStoreSupplier = versionStoreSupplier;
            this.authorizerSupplier = authorizerSupplier;
            this.interceptorSupplier = interceptorSupplier;
            // Each class is loaded through the captured context class loader without running its
            // static initializers.
            types = Sets.of(Class.forName("org.galrarel.api.TreeApi", false, cl), Class.forName("org.galrarel.api.http.HttpTreeApi", false, cl), Object.class, Class.forName("org.galrarel.services.rest.RestTreeResource", false, cl));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "1d52b63e7de7f4e0c4526a2ee0d513b48dfdcc31";
    }

    /**
     * As a Supplier, the bean returns itself.
     */
    public Object get() {
        return this;
    }

    /**
     * Obtains ServerConfig, VersionStore and Authorizer in constructor order, each from its
     * provider under a separate child of the given creational context, so what they produce is
     * bound to this instance's context.
     */
    public RestTreeResource create(CreationalContext creationalContext) {
        InjectableReferenceProvider serverConfigProvider = (InjectableReferenceProvider) serverConfigSupplier.get();
        CreationalContextImpl serverConfigContext = CreationalContextImpl.child(serverConfigProvider, creationalContext);
        Object serverConfig = serverConfigProvider.get(serverConfigContext);
        InjectableReferenceProvider versionStoreProvider = (InjectableReferenceProvider) versionStoreSupplier.get();
        CreationalContextImpl versionStoreContext = CreationalContextImpl.child(versionStoreProvider, creationalContext);
        Object versionStore = versionStoreProvider.get(versionStoreContext);
        InjectableReferenceProvider authorizerProvider = (InjectableReferenceProvider) authorizerSupplier.get();
        CreationalContextImpl authorizerContext = CreationalContextImpl.child(authorizerProvider, creationalContext);
        Object authorizer = authorizerProvider.get(authorizerContext);
        // The interceptor is taken straight from its supplier, with no child context, and cast to
        // InjectableInterceptor below.
        Object interceptorResult = interceptorSupplier.get();
        // Instantiates the intercepting subclass, passing the creational context and the
        // interceptor along with the three dependencies.
        return new RestTreeResource_Subclass((ServerConfig) serverConfig, (VersionStore) versionStore, (Authorizer) authorizer, creationalContext, (InjectableInterceptor) interceptorResult);
    }

    /**
     * Returns the shared client proxy regardless of the context argument; actual instances come
     * only from create, and the RequestScoped scope picks the one a call reaches.
     */
    public RestTreeResource get(CreationalContext creationalContext) {
        return (RestTreeResource) proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return RestTreeResource.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality depends only on the identifier, so any InjectableBean reporting the same identifier
     * counts as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            return other instanceof InjectableBean ? "1d52b63e7de7f4e0c4526a2ee0d513b48dfdcc31".equals(((InjectableBean) other).getIdentifier()) : false;
        }
    }

    /**
     * A fixed hash stays consistent with equals, since equal beans share the identifier and so the
     * same hash.
     */
    public int hashCode() {
        return 115710610;
    }

    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Throws x unchecked via an erased generic cast and never returns; the RuntimeException return
     * type only allows the form throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
