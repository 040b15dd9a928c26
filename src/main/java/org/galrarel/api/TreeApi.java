package org.galrarel.api;

/** The trees API. */
public interface TreeApi {
}
