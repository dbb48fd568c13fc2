/*
 * Immutable value object that gathers the data needed to add a password to its history: the
 * existing entries for each encryption method, the limits on entry count and column length, and
 * the new password with its salt and method. Lombok generates getters, equality, toString and a
 * builder, and the constructor is package-private, so code in other packages must create it
 * through the builder.
 */
package com.calrario.common.password.tos;

import com.calrario.common.password.PasswordEncryptionMethod;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Encapsulates everything which has to do with PasswordHistory only:
 * <ul>
 * <li>The already added passwords history under different encryption methods {@link #passwordEncryptionMethodToHistoryPasswords}</li>
 * <ul>
 * <li>The maximum number of passwords saved per encryption method</li>
 * <li>The maximum length of the password history column</li>
 * </ul>
 * <li>The new password which will be added to the history with the corresponding salt and encryption method</li>
 * </ul>
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class PasswordForAddingToHistoryTO {

    /**
     * Keyed by encryption method, so each method has its own list of previously stored entries.
     */
    private final Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToHistoryPasswords;
    private final int maxNumberOfEntries;
    private final int passwordHistoryColumnLength;
    private final String password;
    private final String salt;
    private final PasswordEncryptionMethod passwordEncryptionMethod;
}
