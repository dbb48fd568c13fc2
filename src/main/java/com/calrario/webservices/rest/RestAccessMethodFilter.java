/*
 * Runs before each matched resource method and skips the authorization check when the method
 * carries @PermitAll. Otherwise it reads the method's @RolesAllowed values and passes them, with
 * the request context, to a subclass's checkLogin. The injected resourceInfo supplies the method,
 * and request is injected for subclasses to use.
 */
package com.calrario.webservices.rest;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.annotation.security.PermitAll;
import javax.annotation.security.RolesAllowed;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;

public abstract class RestAccessMethodFilter implements ContainerRequestFilter {

    @Context
    protected ResourceInfo resourceInfo;
    @Context
    protected HttpServletRequest request;

    private final static String[] EMPTY_ROLE_ARRAY = new String[0];

    @Override
    public void filter(final ContainerRequestContext context) throws IOException {
        // Get the resource method which matches with the requested URL
        // Extract the roles declared by it
        final Method resourceMethod = resourceInfo.getResourceMethod();
        final boolean anonymousAllowed = resourceMethod.isAnnotationPresent(PermitAll.class);

        if (! anonymousAllowed) {

            // A method with neither annotation still goes to checkLogin, with this empty array, so
            // each subclass decides what an empty role list means.
            String[] roles = EMPTY_ROLE_ARRAY;
            if (resourceMethod.isAnnotationPresent(RolesAllowed.class)) {
                final RolesAllowed annotation = resourceMethod.getAnnotation(RolesAllowed.class);
                roles = annotation.value();
            }

            checkLogin(context, roles);
        }

    }

    // Performs the check
    protected abstract void checkLogin(final ContainerRequestContext context, final String[] roles);
    
}
