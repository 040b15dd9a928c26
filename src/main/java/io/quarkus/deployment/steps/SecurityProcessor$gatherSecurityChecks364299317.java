/*
 * Registers security checks for the constructors and intercept methods of four interceptor
 * classes. deploy_0 creates eight check objects, two each from rolesAllowed, permitAll,
 * authenticated and denyAll, and stores each one under its own context key. It then stores a
 * builder from newBuilder. Each addMethod call reads the builder and one check back from the
 * context and binds that check to a class name, a method name and a parameter type list; create is
 * called last, on the same builder. The context is the only state these calls share, so every
 * putValue must run before the getValue that reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        final SecurityCheckRecorder securityCheckRecorder = new SecurityCheckRecorder();
        // Both rolesAllowed calls pass a one-element array holding the empty string. The two
        // results are separate objects: one is bound to the constructor and the other to
        // intercept.
        context.putValue("proxykey112", securityCheckRecorder.rolesAllowed(new String[] { "" }));
        context.putValue("proxykey113", securityCheckRecorder.rolesAllowed(new String[] { "" }));
        context.putValue("proxykey114", securityCheckRecorder.permitAll());
        context.putValue("proxykey115", securityCheckRecorder.permitAll());
        context.putValue("proxykey116", securityCheckRecorder.authenticated());
        context.putValue("proxykey117", securityCheckRecorder.authenticated());
        context.putValue("proxykey118", securityCheckRecorder.denyAll());
        context.putValue("proxykey119", securityCheckRecorder.denyAll());
        // Every addMethod call fetches the builder back by this key, so it must be stored before
        // the first call; all eight registrations go into this one builder.
        context.putValue("proxykey121", securityCheckRecorder.newBuilder());
        // Constructors are named "<init>" and given an empty parameter array, while intercept is
        // given its single parameter type as a fully qualified name.
        securityCheckRecorder.addMethod(
                (RuntimeValue) context.getValue("proxykey121"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                "<init>",
                new String[0],
                (SecurityCheck) context.getValue("proxykey112"));
        securityCheckRecorder.addMethod(
                (RuntimeValue) context.getValue("proxykey121"),
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                (SecurityCheck) context.getValue("proxykey113"));
        securityCheckRecorder.addMethod(
                (RuntimeValue) context.getValue("proxykey121"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                "<init>",
                new String[0],
                (SecurityCheck) context.getValue("proxykey114"));
        securityCheckRecorder.addMethod(
                (RuntimeValue) context.getValue("proxykey121"),
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                (SecurityCheck) context.getValue("proxykey115"));
        securityCheckRecorder.addMethod(
                (RuntimeValue) context.getValue("proxykey121"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
                "<init>",
                new String[0],
                (SecurityCheck) context.getValue("proxykey118"));
        securityCheckRecorder.addMethod(
                (RuntimeValue) context.getValue("proxykey121"),
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
                "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                (SecurityCheck) context.getValue("proxykey119"));
        // For the authenticated interceptor, intercept is registered before the constructor, the
        // reverse of the other three; each check key is still used exactly once.
        securityCheckRecorder.addMethod(
                (RuntimeValue) context.getValue("proxykey121"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                "intercept",
                new String[] { "javax.interceptor.InvocationContext" },
                (SecurityCheck) context.getValue("proxykey117"));
        securityCheckRecorder.addMethod(
                (RuntimeValue) context.getValue("proxykey121"),
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                "<init>",
                new String[0],
                (SecurityCheck) context.getValue("proxykey116"));
        // create is called only after all eight addMethod calls have filled the builder.
        securityCheckRecorder.create(
                (RuntimeValue) context.getValue("proxykey121"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
