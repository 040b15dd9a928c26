/*
 * Wraps one string member as an Identified annotation instance; AnnotationLiteral bases its equals
 * and hashCode on the value() result.
 */
package io.quarkus.arc.impl;

import javax.enterprise.util.AnnotationLiteral;

public class Identified_Shared_AnnotationLiteral extends AnnotationLiteral<Identified> implements Identified {

    private final String value;

    public Identified_Shared_AnnotationLiteral(java.lang.String value) {
        this.value = value;
    }


    @Override
    public String value() {
        return value;
    }

}
