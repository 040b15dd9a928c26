package org.galrarel.api;

import org.galrarel.model.ConfigResponse;

/** The server's settings that clients need. */
public interface ConfigApi {

  /**
   * Answers the name of the server's default branch and the server's version.
   */
  ConfigResponse getConfig();
}
