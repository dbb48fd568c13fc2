/*
 * Unit tests for PasswordHistoryUtils, which keeps a per-encryption-method list of previously used
 * password hashes. convertPasswordHistoryJsonToMap is checked for parsing a stored history string
 * into a map from PasswordEncryptionMethod to ordered hash lists. addPasswordToHistoryMap is
 * checked for appending a new entry, skipping duplicates, and trimming the oldest entries by count
 * and by serialized length. Every add test builds its input through
 * preparePasswordForAddtingToHistoryTO, so the new entry is always SAMPLE_PASSWORD under METHOD_2,
 * with a count limit of 5 and a column length of 2040. The tests share no mutable state: each
 * builds its own maps and compares them with equals, which HashMap and ArrayList define by
 * contents.
 */
package com.calrario.common.text.password;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.password.PasswordEncryptionMethod;
import com.calrario.common.password.PasswordHistoryUtils;
import com.calrario.common.password.tos.PasswordForAddingToHistoryTO;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Lists within the maps are ordered oldest first, and every expectation below relies on that order
 * when checking which entry was dropped and where the new one was appended.
 */
public class PasswordHistoryUtilsTest {

    /**
     * The new hash added in every add test; the duplicate test puts this exact string into the
     * history beforehand to trigger the skip.
     */
    private static final String SAMPLE_PASSWORD = "AAUUJ6774577YCWDH9517UXPF14988UC8D0I5YST2DD48QHHIH983";
    /**
     * Passed to the builder only when the helper's includeDefaultSalt flag is true.
     */
    private static final String SAMPLE_SALT = "125152152";
    /**
     * The stored form expected when a salt is given: SAMPLE_PASSWORD, a semicolon, then
     * SAMPLE_SALT, as the two constants above show when placed side by side.
     */
    private static final String SAMPLE_PASSWORD_WITH_SALT = "AAUUJ6774577YCWDH9517UXPF14988UC8D0I5YST2DD48QHHIH983;125152152";
    /**
     * Upper bound on the serialized history length; only the long-password test builds a history
     * large enough to reach it.
     */
    private static final int DEFAULT_PASSWORD_HISTORY_COLUMN_LENGTH = 2040;
    /**
     * Total number of entries allowed across all methods combined, not per method, as the
     * two-method trimming tests show by counting both lists together.
     */
    private static final int DEFAULT_MAX_NUMBER_OF_ENTRIES = 5;

    @Test
    public void convertPasswordHistoryToMap_ProperPasswordHistoryForOnlyMethod1_ShouldReturnAValidMap() {
        // Keys and values use single quotes, so the parser must accept that relaxed quoting; keys
        // must match PasswordEncryptionMethod constant names for the map to hold enum keys.
        String passwordHistory = "{\'METHOD_1\':[\'pass1\',\'pass2\',\'pass3\']}";

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.convertPasswordHistoryJsonToMap(passwordHistory);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_1, Lists.newArrayList("pass1", "pass2", "pass3"));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void convertPasswordHistoryToMap_ProperPasswordHistoryForMethod1And2_ShouldReturnAValidMap() {
        // The space after the colon and after the comma checks that whitespace between tokens is
        // tolerated, and the two keys must become two separate map entries.
        String passwordHistory = "{\'METHOD_1\':[\'pass1\',\'pass2\',\'pass3\'],\'METHOD_2\': [\'pass55\', \'pass66\']}";

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.convertPasswordHistoryJsonToMap(passwordHistory);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_1, Lists.newArrayList("pass1", "pass2", "pass3"));
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("pass55", "pass66"));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void convertPasswordHistoryToMap_EmptyPasswordHistory_ShouldReturnAnEmptyMap() {
        // A null history is expected to yield an empty map rather than null or an exception, so
        // callers can add to it without a null check.
        String passwordHistory = null;

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.convertPasswordHistoryJsonToMap(passwordHistory);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void convertPasswordHistoryToMap_EmptyObjectInPasswordHistory_ShouldReturnAnEmptyMap() {
        // An empty JSON object must also give an empty map, matching the null case above.
        String passwordHistory = "{}";

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.convertPasswordHistoryJsonToMap(passwordHistory);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void addPasswordToHistoryMap_EmptyHistoryAndEmptySalt_ShouldAddOnlyPasswordToMap() {
        Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToOldPasswords = Maps.newHashMap();
        // With the flag false no salt is set, so the stored entry is the bare hash without any
        // separator.
        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = preparePasswordForAddtingToHistoryTO(passwordEncryptionMethodToOldPasswords, false);

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.addPasswordToHistoryMap(passwordForAddingToHistoryTO);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList(SAMPLE_PASSWORD));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void addPasswordToHistoryMap_EmptyHistoryAndWithSalt_ShouldAddPasswordWithSaltToMap() {
        Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToOldPasswords = Maps.newHashMap();
        // Same empty history, but with the salt set; the only difference in the result is the
        // appended salt suffix.
        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = preparePasswordForAddtingToHistoryTO(passwordEncryptionMethodToOldPasswords, true);

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.addPasswordToHistoryMap(passwordForAddingToHistoryTO);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList(SAMPLE_PASSWORD_WITH_SALT));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void addPasswordToHistoryMap_OnePasswordWithMethod2EncryptionInHistory_ShouldAddPasswordWithSaltToMap() {
        Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToOldPasswords = Maps.newHashMap();
        // An existing METHOD_2 entry must stay first and the new salted entry must be appended
        // after it, keeping oldest-first order.
        passwordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("AADFL9B0TO03OS7C2JD21CHCPJ47R3"));
        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = preparePasswordForAddtingToHistoryTO(passwordEncryptionMethodToOldPasswords, true);

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.addPasswordToHistoryMap(passwordForAddingToHistoryTO);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("AADFL9B0TO03OS7C2JD21CHCPJ47R3", SAMPLE_PASSWORD_WITH_SALT));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void addPasswordToHistoryMap_OnePasswordWithMethod1EncryptionInHistory_ShouldAddPasswordWithMethod2Encryption() {
        Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToOldPasswords = Maps.newHashMap();
        // The history holds only METHOD_1 entries; the new password must open a fresh METHOD_2
        // list and leave the METHOD_1 list as it was.
        passwordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_1, Lists.newArrayList("AADFL9B0TO03OS7C2JD21CHCPJ47R3"));
        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = preparePasswordForAddtingToHistoryTO(passwordEncryptionMethodToOldPasswords, true);

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.addPasswordToHistoryMap(passwordForAddingToHistoryTO);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_1, Lists.newArrayList("AADFL9B0TO03OS7C2JD21CHCPJ47R3"));
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList(SAMPLE_PASSWORD_WITH_SALT));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void addPasswordToHistoryMap_PasswordAlreadyExistsInTheHistory_ShouldNotAddAnotherEntry() {
        Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToOldPasswords = Maps.newHashMap();
        // This literal equals SAMPLE_PASSWORD, and no salt is set below, so the new entry matches
        // an existing METHOD_2 entry exactly.
        passwordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("AAUUJ6774577YCWDH9517UXPF14988UC8D0I5YST2DD48QHHIH983"));
        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = preparePasswordForAddtingToHistoryTO(passwordEncryptionMethodToOldPasswords, false);

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.addPasswordToHistoryMap(passwordForAddingToHistoryTO);

        // The result must equal the input map's contents, which still hold one entry, so no second
        // copy was appended.
        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(passwordEncryptionMethodToOldPasswords));
    }

    @Test
    public void addPasswordToHistoryMap_OneEncryptionMethodAddedPasswordExceedsLimit_ShouldRemoveOldestPasswordAndAddNewOne() {
        Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToOldPasswords = Maps.newHashMap();
        // Five entries already reach the limit of 5; adding a sixth must drop pass1, the oldest,
        // leaving five in total.
        passwordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("pass1", "pass2", "pass3", "pass4", "pass5"));
        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = preparePasswordForAddtingToHistoryTO(passwordEncryptionMethodToOldPasswords, true);

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.addPasswordToHistoryMap(passwordForAddingToHistoryTO);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("pass2", "pass3", "pass4", "pass5", SAMPLE_PASSWORD_WITH_SALT));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void addPasswordToHistoryMap_TwoEncryptionMethodsAddedPasswordExceedsLimit_ShouldRemoveOldestPasswordFromOldestEncryptionMethodAndAddNewOne() {
        Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToOldPasswords = Maps.newHashMap();
        // Four METHOD_1 entries plus one METHOD_2 entry make 5 in total, so the add pushes the
        // count to 6 and forces a single removal.
        passwordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_1, Lists.newArrayList("pass1", "pass2", "pass3", "pass4"));
        // The expected result shows the removal is taken from the front of the METHOD_1 list
        // (pass1), not from METHOD_2, even though the new entry goes into METHOD_2.
        passwordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("pass5"));
        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = preparePasswordForAddtingToHistoryTO(passwordEncryptionMethodToOldPasswords, true);

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.addPasswordToHistoryMap(passwordForAddingToHistoryTO);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_1, Lists.newArrayList("pass2", "pass3", "pass4"));
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("pass5", SAMPLE_PASSWORD_WITH_SALT));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    @Test
    public void addPasswordToHistoryMap_TwoEncryptionMethodsAddedPasswordExceedsLimitAndOnlyOnePasswordInTheOldEncryptionMethod_ShouldRemoveOldEncryptionMethodAndAddNewOne() {
        Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToOldPasswords = Maps.newHashMap();
        // METHOD_1 holds a single entry; removing it to stay at 5 leaves that list empty, and the
        // expected map has no METHOD_1 key at all, so an emptied method must be removed rather
        // than kept as an empty list.
        passwordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_1, Lists.newArrayList("pass1"));
        passwordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("pass2", "pass3", "pass4", "pass5"));
        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = preparePasswordForAddtingToHistoryTO(passwordEncryptionMethodToOldPasswords, true);

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.addPasswordToHistoryMap(passwordForAddingToHistoryTO);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList("pass2", "pass3", "pass4", "pass5", SAMPLE_PASSWORD_WITH_SALT));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    /**
     * Only three entries plus the new one make 4, below the count limit of 5, so any removal here
     * can come only from the length limit.
     */
    @Test
    public void addPasswordToHistoryMap_ThreeVeryLongPasswordsInHistory_ShouldRemovePasswordsUntilPasswordHistoryJsonLengthIsLowerThenHistoryColumnLength() {
        Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToOldPasswords = Maps.newHashMap();
        String veryLongPassword1 = "AASFB3423423DSFSD2423FSDF23424BD7S8F7DSF7SD86QVIPA383DITFT3724598DPZSH4787BAGV34675UA8I1Y1DYA4XN85LCPTD771VIZDG5856842YRWQV2902JILV07081II9M0R9DQK8PW52XFXEV036PWVLT8054473ZPRWO2068CWIE82284KC9L4B2VHS2KG18CINBG704HORPN0459578CYDGX8931EILR96895FZ8M2Q6FUO1DB08KNXYN297NWKLJ5985919RUMXC1668KLOO82651XG7R4C2NRR2QC52DVMER999UMYKT7309239DAIND6440VPDV13354DU3W6R7XDV4QZ85FLSUT002SQLXP9977601KEWRP5977OTLL58114VE5H8N5FHQ3LN95BIKUE390VSWPW6782678UYKPU6270EZSL08622XF1Y2D2EZI3ZG98OMAWZ732XGJTZ5158214AYDKL5076OKYR77617DO8F6T8XTD3TB70IFKYO807BBHZZ6033795ZTRUW2283LQNO16441AK3M9V3FCH3NO23KGFXT254VYKAB7843226ZZURY3438FOCI73030YZ7D4C4UIP8PL92FFOTF429YIRMZ6418553IEHLQ9033MBZX12044UI5Z9B1SNV1DY23IWKFE188HHLJY9973625KATPO7434KVUS71427QJ0D8X5NCD6AE13VUKZT869TEZUJ2440572MSLIL1775PNGB94640NS3L6O3QDK0RZ37XAVFV323YDAXY3651561EBTGL1653JLEI26494ZE2G0H6IML0CP57XLKOP009ZTLEO7908294OMHQC4555NHSZ31428OQ6D5J4GFX4RR63PMFCQ8";
        String veryLongPassword2 = "SADJ2KL3J423J4KJ23L4J23J4GJ234HG23HJDGJHSKJHAAYQZXXTTRRQMTM3GN33X32BPDHX3ND0H854M3FH90R0Y99A3PF992YW00POIORGKMQXRJXKPUQDXMRVBHW5DI77O94DTQGD6HC1C668W7JQ91U4L41Q0DY646RM63QOHUYBUZQDDSSDGZNWYYHLOQK4DD53S28RVVXD7WA4Z526Z3JX30G6Z48W9UJ569AP43CVDCZIVGBZRWUVZOFJPPICIHK7XK99J36VNDWG2WP0Y165R2UA43G7M14T7TZ427YA05LRCWKXJCRKGVUTTAMVODQXBIP9GY43J08BLJRV2IC2L127T1EC22H4I42P5IQ156KG62FIKUBIYABAOKKRZMYWCODGNVA6FI07F88PBMLS3OQ8B260G5TD17K2H69F2CX664QG19QBRWCHSSROEYLRQPXRHXIGLVA8XV58N62VVYVD7CG2J267F0GV93U4W01P7CE091VN67VQTUMXJWPYADDQCDNVJPBLNTS0UB39L14HRRHD0LV3K480U2GO05T3P17F1UV485VT91NHIXAUQENWFXCYUITFPZZRFRN2EV82L28HKDNG5NR5H894O5KC54D1Z61V1XK260MK24MWDJKQKDHAUBIDYEEMFKYANYG4VU67M87VFPVS1LU5P102P7QM16J9S80X0LY971TA15JISBIRVNAVHYDBVHUAIDQQDQZ2PE10A48TVVIH5ZO5C834F9WR34N6K49F3ZA102MF02RSIACJEVICIWGPJIMOTGWCQJX2BD27J70OPQXP2ZD0H190R5TA47B4C37D5CF764PK62GKTUPOFCRDAQOJQSCMKXWLVPG8TV48V45X";
        String veryLongPassword3 = "ASFASFD7S6FD7S5FD67S5F6SD56F7DS67FD67SF61WM610VP3B29E4O77D5L05BD8R48XX181ZM7T94B7AV24T2J20G0U60VA233VIWFXCXBQOAWABGSRRRNUTCQ0X8JF1G1EI51S0T1OX38K1SP72CM53RQ99ZH153KJ2K39U6O88V6Q65VA0D36DQ334LY0S25C7PZ90O8L25D3B34VH721ZIQFRKWLYVTJVJZIITFDEDNA2B7JX6X4WF53L9S9RQ68E8SK71YW82JY76KY193YS6H33Z1R89N9U65PV9E50DB776NN3U35G3WT91G0G24G5N59RB702HPXUPQFXRDJWLXQSCZHELKOP9D7QL6G0HI91J1G6WO32P9RY48OI32RU20DH879OT4S78Z2K16E4P53DR1L49OY670MU7O60J5HP06J4N20B9M21DQ937QZJMEEOLYKEPPILSEUEFXPIU0A8CW6X5AZ76H4D2BC42S5UK85NP82NA37FJ141BU8V23F0I82K3T18AH9V21XP271OQ4V18T4JG87N7V91P4D70UP174MBQDXRNIVPMXSJYOFPNSRAFE4C8MX2L3ES51V8O9KH30Z5DE25IE36IZ32OH331MV7G06V0T14L6C47RA7B36IP006UP2P44P4JM31M1M69K1O71LJ957QDGLBNYDPCFPOLIQLLEUBINE8R4PB9C9OP86S8P1CM39E5QI07ZR96LD67AR153NC6L49O8R04S1C21PJ2Q40GG057JK5A45S7JM13M0A89T6V86UA366KVZWMTYMUOHBOXPCQ";
        // These three long hashes together with the new salted entry serialize to more than 2040
        // characters, which the expectation below relies on to force trimming.
        passwordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList(veryLongPassword1, veryLongPassword2, veryLongPassword3));
        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = preparePasswordForAddtingToHistoryTO(passwordEncryptionMethodToOldPasswords, true);

        Map<PasswordEncryptionMethod, List<String>> actualPasswordEncryptionMethodToOldPasswords = PasswordHistoryUtils.addPasswordToHistoryMap(passwordForAddingToHistoryTO);

        Map<PasswordEncryptionMethod, List<String>> expectedPasswordEncryptionMethodToOldPasswords = Maps.newHashMap();
        // Only veryLongPassword1, the oldest, is dropped, so removing one entry must bring the
        // serialized history under the limit, and trimming must stop as soon as that happens
        // rather than clearing more entries.
        expectedPasswordEncryptionMethodToOldPasswords.put(PasswordEncryptionMethod.METHOD_2, Lists.newArrayList(veryLongPassword2, veryLongPassword3, SAMPLE_PASSWORD_WITH_SALT));

        assertThat(actualPasswordEncryptionMethodToOldPasswords, is(expectedPasswordEncryptionMethodToOldPasswords));
    }

    /**
     * Builds the request shared by all add tests: METHOD_2 as the method for the new entry,
     * SAMPLE_PASSWORD as the hash, and the default length and count limits. The given map is
     * passed in as the existing history, so each test controls only the history contents and
     * whether a salt is present.
     */
    private static PasswordForAddingToHistoryTO preparePasswordForAddtingToHistoryTO(Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToHistoryPasswords, boolean includeDefaultSalt) {
        PasswordForAddingToHistoryTO.PasswordForAddingToHistoryTOBuilder passwordForAddingToHistoryTOBuilder = PasswordForAddingToHistoryTO.builder()
                .passwordEncryptionMethod(PasswordEncryptionMethod.METHOD_2)
                .password(SAMPLE_PASSWORD)
                .passwordHistoryColumnLength(DEFAULT_PASSWORD_HISTORY_COLUMN_LENGTH)
                .maxNumberOfEntries(DEFAULT_MAX_NUMBER_OF_ENTRIES)
                .passwordEncryptionMethodToHistoryPasswords(passwordEncryptionMethodToHistoryPasswords);

        // The salt is set only when requested; otherwise the builder's salt is left unset, and the
        // tests using false expect the bare hash to be stored.
        if (includeDefaultSalt) {
            passwordForAddingToHistoryTOBuilder.salt(SAMPLE_SALT);
        }

        PasswordForAddingToHistoryTO passwordForAddingToHistoryTO = passwordForAddingToHistoryTOBuilder.build();
        return passwordForAddingToHistoryTO;
    }
}
