/*
 * Compile-time stand-in for the client proxy the Quarkus build generates for RestTreeResource;
 * only the first commit's copy of RestTreeResource_Bean is compiled against it.
 */
package org.galrarel.services.rest;

public class RestTreeResource_ClientProxy extends RestTreeResource {

  public RestTreeResource_ClientProxy(String beanIdentifier) {
    super(null, null, null);
  }
}
