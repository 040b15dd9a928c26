/*
 * Gives every subclass the same error answer: a JSON ErrorResponse with the status code, its
 * reason phrase and the message. The full stack trace is added only when sending it is configured.
 */
package org.galrarel.services.rest;

import io.smallrye.config.SmallRyeConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.eclipse.microprofile.config.ConfigProvider;
import org.galrarel.model.ImmutableErrorResponse;
import org.galrarel.services.config.ServerConfig;

/** Answers an exception with an {@link org.galrarel.model.ErrorResponse}. */
public abstract class BaseExceptionMapper<T extends Throwable> implements ExceptionMapper<T> {

  protected Response errorResponse(Response.StatusType status, String message, Throwable e) {
    // Providers are not CDI beans here, so the settings are read from the configuration directly.
    ServerConfig config =
        ConfigProvider.getConfig()
            .unwrap(SmallRyeConfig.class)
            .getConfigMapping(ServerConfig.class);
    // Stays null unless stack traces are enabled, so by default the body carries no trace.
    String stackTrace = null;
    if (config.sendStacktraceToClient()) {
      StringWriter sw = new StringWriter();
      // Prints the exception's whole chain, causes included, into the string.
      e.printStackTrace(new PrintWriter(sw));
      stackTrace = sw.toString();
    }
    // Example: for Status.CONFLICT the body has status 409 and reason "Conflict".
    return Response.status(status)
        .type(MediaType.APPLICATION_JSON_TYPE)
        .entity(
            ImmutableErrorResponse.builder()
                .status(status.getStatusCode())
                .reason(status.getReasonPhrase())
                .message(message)
                .serverStackTrace(stackTrace)
                .build())
        .build();
  }
}
