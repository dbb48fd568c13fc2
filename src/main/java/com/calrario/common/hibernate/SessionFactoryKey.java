/*
 * Identifies a session factory by context id and application name, for use as a hash map key. The
 * configurator is consulted only for its name, so two configurators with the same name but
 * different annotated classes give equal keys.
 */
package com.calrario.common.hibernate;

import com.calrario.common.db.DbException;

import java.util.Objects;

public class SessionFactoryKey {

    private String contextId;

    private String applicationName;

    /**
     * The name is read once here. A DbException from the configurator propagates, and no key is
     * made.
     */
    public SessionFactoryKey(String contextId, ClassesConfigurator cfg) throws DbException {
        this.contextId = contextId;
        this.applicationName = cfg.getApplicationName();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields hash as 0, and the two fields combined here are exactly the two compared in
        // equals, so equal keys always hash alike.
        result = prime * result + ((applicationName == null) ? 0 : applicationName.hashCode());
        result = prime * result + ((contextId == null) ? 0 : contextId.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals = true;

        // This also returns false for null, since instanceof is false for null.
        if (!(obj instanceof SessionFactoryKey)) {
            return false;
        }
        SessionFactoryKey key2 = (SessionFactoryKey) obj;
        if (!Objects.equals(applicationName, key2.applicationName) || !Objects.equals(contextId, key2.contextId)) {
            equals = false;
        }
        return equals;
    }

    public String getContextId() {
        return contextId;
    }
}
