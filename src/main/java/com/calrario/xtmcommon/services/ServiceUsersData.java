/*
 * Carries a list of ServiceUser records and turns it into lookup maps between user id and
 * username. Both map methods go through mapUsers, each passing its own key and value functions.
 * Equality compares the lists as collections rather than as ordered lists.
 */
package com.calrario.xtmcommon.services;

import com.calrario.common.text.ArrayUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.persistence.Transient;

import org.apache.commons.collections15.CollectionUtils;

public class ServiceUsersData implements Serializable {

    private static final long serialVersionUID = -3886831710954122883L;

    private List<ServiceUser> serviceUsers;

    public List<ServiceUser> getServiceUsers() {
        return serviceUsers;
    }

    public void setServiceUsers(List<ServiceUser> serviceUsers) {
        this.serviceUsers = serviceUsers;
    }

    /**
     *
     * @return a Map of the form //UserId ->Username
     */
    @Transient
    public Map<Long, String> obtainUserIdToUsernameMap() {
        // Ids are converted with Long.valueOf; two users with the same id make the collector throw
        // IllegalStateException, and a null username throws NullPointerException.
        Map<Long, String> userIdToUsernameMap = mapUsers((final ServiceUser serviceUser) -> Long.valueOf(serviceUser.getId()),
                (final ServiceUser serviceUser) -> serviceUser.getUsername());
        return userIdToUsernameMap;
    }

    /**
     *
     * @return a Map of the form //Username -> UserId
     */
    @Transient
    public Map<String, Long> obtainUsernameToIdMap() {
        // Keys are usernames, so two users sharing a username make the collector throw
        // IllegalStateException.
        Map<String, Long> mapping = mapUsers((final ServiceUser serviceUser) -> serviceUser.getUsername(),
                (final ServiceUser serviceUser) -> Long.valueOf(serviceUser.getId()));
        return mapping;
    }

    /**
     * Returns null, not an empty map, when ArrayUtils.isEmpty reports the list as empty, so
     * callers must check for null. Otherwise Collectors.toMap builds the map, which neither merges
     * duplicate keys nor accepts null values.
     */
    private <T, S> Map<T, S> mapUsers(final Function<ServiceUser, T> keyMapper, final Function<ServiceUser, S> valueMapper) {
        Map<T, S> mapping = null;
        if (!ArrayUtils.isEmpty(getServiceUsers())) {
            mapping = getServiceUsers().stream().collect(Collectors.toMap(keyMapper, valueMapper));
        }
        return mapping;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((serviceUsers == null) ? 0 : serviceUsers.stream().mapToInt(Objects::hashCode).sum());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ServiceUsersData other = (ServiceUsersData) obj;
        // Two null lists are equal and a null list never equals a non-null one; isEqualCollection
        // ignores order but counts duplicates, so [a, b] equals [b, a] but not [a, a, b].
        if (serviceUsers == null) {
            if (other.serviceUsers != null)
                return false;
        } else if (other.serviceUsers == null) {
            if (serviceUsers != null)
                return false;
        } else if (!CollectionUtils.isEqualCollection(serviceUsers, other.serviceUsers))
            return false;
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ServiceUsersData [serviceUsers=");
        builder.append(serviceUsers);
        builder.append("]");
        return builder.toString();
    }

}
