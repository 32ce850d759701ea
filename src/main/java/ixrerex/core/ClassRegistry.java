/*
 * Publishes a static array holding the ApiCall2 and DefaultApiCall class objects.
 */
package ixrerex.core;

public abstract class ClassRegistry {
    public static final Class[] registeredClasses = new Class[] { ApiCall2.class, DefaultApiCall.class };
}
