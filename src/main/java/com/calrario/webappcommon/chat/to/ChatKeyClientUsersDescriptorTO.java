/*
 * A JAXB element named clientUsers that pairs a client string with a sorted set of user ids.
 * Equality and hash are computed over both fields, so two instances with the same client and the
 * same ids count as one. That matters inside ChatKeyDescriptorTO, whose own equality compares
 * lists of these.
 */
package com.calrario.webappcommon.chat.to;

import java.util.Objects;
import java.util.SortedSet;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "clientUsers")
public class ChatKeyClientUsersDescriptorTO {
    private String client;
    /**
     * The sorted set keeps its ids in order, so toString prints them the same way no matter how
     * they were added.
     */
    private SortedSet<Long> userIds;

    public ChatKeyClientUsersDescriptorTO() {
    }

    public ChatKeyClientUsersDescriptorTO(String client, SortedSet<Long> userIds) {
        this.client = client;
        this.userIds = userIds;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public SortedSet<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(SortedSet<Long> userIds) {
        this.userIds = userIds;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ChatKeyClientUsersDescriptorTO{")
                .append("client='").append(client).append('\'')
                .append(", userIds=").append(userIds)
                .append('}')
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatKeyClientUsersDescriptorTO)) return false;
        ChatKeyClientUsersDescriptorTO that = (ChatKeyClientUsersDescriptorTO) o;
        // Objects.equals treats two nulls as equal. Set equality compares contents, so two
        // different SortedSet objects holding the same ids match.
        return Objects.equals(client, that.client)
                && Objects.equals(userIds, that.userIds);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares. If userIds changes while this object sits
        // in a hash-based collection, its hash changes too.
        return Objects.hash(client, userIds);
    }
}
