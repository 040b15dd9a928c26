package org.galrarel.api;

/** The namespaces API. */
public interface NamespaceApi {
}
