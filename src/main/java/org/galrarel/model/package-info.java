/** The REST API's JSON value types. Generated code uses JDK collections, which Jackson reads. */
@Value.Style(jdkOnly = true)
package org.galrarel.model;

import org.immutables.value.Value;
