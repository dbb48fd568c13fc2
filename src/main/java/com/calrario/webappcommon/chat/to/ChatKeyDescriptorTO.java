/*
 * Describes a chat by project id, member user ids, language codes, chat type and optional
 * per-client user groups; JAXB writes it as the element key. equals and hashCode cover all five
 * fields, so two descriptors are equal only when every field matches. That value semantics lets a
 * descriptor act as a hash key.
 */
package com.calrario.webappcommon.chat.to;

import com.calrario.common.locale.LocaleIANACodes;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "key")
public class ChatKeyDescriptorTO {
    private Long projectId;
    /**
     * Set equality ignores order, so ids {1, 2} and {2, 1} count as the same.
     */
    private Set<Long> userIds;
    private Set<LocaleIANACodes.LANGUAGE_CODE> languageCodes;
    private ChatTypeEnum type;
    /**
     * List equality depends on order, so the same client groups in a different order make two
     * descriptors unequal.
     */
    private List<ChatKeyClientUsersDescriptorTO> clientUsers;

    public ChatKeyDescriptorTO(Long projectId, Set<Long> userIds, Set<LocaleIANACodes.LANGUAGE_CODE> languageCodes, ChatTypeEnum type) {
        // Leaves clientUsers null. equals treats null as different from an empty list, so a
        // descriptor built here never equals one built with an empty list.
        this(projectId, userIds, languageCodes, type, null);
    }

    public ChatKeyDescriptorTO(Long projectId, Set<Long> userIds, Set<LocaleIANACodes.LANGUAGE_CODE> languageCodes, ChatTypeEnum type, List<ChatKeyClientUsersDescriptorTO> clientUsers) {
        this.projectId = projectId;
        this.userIds = userIds;
        this.languageCodes = languageCodes;
        this.type = type;
        this.clientUsers = clientUsers;
    }

    public ChatKeyDescriptorTO() {
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Set<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(Set<Long> userIds) {
        this.userIds = userIds;
    }

    public Set<LocaleIANACodes.LANGUAGE_CODE> getLanguageCodes() {
        return languageCodes;
    }

    public void setLanguageCodes(Set<LocaleIANACodes.LANGUAGE_CODE> languageCodes) {
        this.languageCodes = languageCodes;
    }

    public ChatTypeEnum getType() {
        return type;
    }

    public void setType(ChatTypeEnum type) {
        this.type = type;
    }

    public List<ChatKeyClientUsersDescriptorTO> getClientUsers() {
        return clientUsers;
    }

    public void setClientUsers(List<ChatKeyClientUsersDescriptorTO> clientUsers) {
        this.clientUsers = clientUsers;
    }

    @Override
    public String toString() {
        return "ChatKeyDescriptorTO{" +
                "projectId=" + projectId +
                ", userIds=" + userIds +
                ", languageCodes=" + languageCodes +
                ", type=" + type +
                ", clientUsers=" + clientUsers +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatKeyDescriptorTO)) return false;
        ChatKeyDescriptorTO that = (ChatKeyDescriptorTO) o;
        return Objects.equals(projectId, that.projectId)
                && Objects.equals(userIds, that.userIds)
                && Objects.equals(languageCodes, that.languageCodes)
                && type == that.type
                && Objects.equals(clientUsers, that.clientUsers);
    }

    @Override
    public int hashCode() {
        // Changing any of these fields after the descriptor is used as a hash key changes its
        // hash, and the map can no longer find that entry.
        return Objects.hash(projectId, userIds, languageCodes, type, clientUsers);
    }
}
