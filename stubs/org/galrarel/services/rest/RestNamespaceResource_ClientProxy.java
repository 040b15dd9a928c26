/*
 * Compile-time stand-in for the client proxy the Quarkus build generates for RestNamespaceResource;
 * only the first commit's copy of RestNamespaceResource_Bean is compiled against it.
 */
package org.galrarel.services.rest;

public class RestNamespaceResource_ClientProxy extends RestNamespaceResource {

  /**
   * Overrides nothing, unlike ArC's proxy, which delegates calls.
   */
  public RestNamespaceResource_ClientProxy(String beanIdentifier) {
    super(null, null, null);
  }
}
