/*
 * Answers the SaaS deployment's settings by reading keys through the registry context handed to
 * the AContextHelper constructor. The settings cover database and upgrader values, notifier
 * schedule and mail settings, trial limits per account type, payment, web-page links, account
 * deleter rules and history cleanup. Most methods do a single lookup, and a few reshape the value:
 * day counts are negated, the recipient list is split, placeholders are cleared to "", and
 * connection properties get flags applied. Lookups made without a default throw NotFoundException
 * when the key is absent, while the others return their fallback. The methods share only the
 * context and a static logger, so they can be called in any order.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.URLUtils;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SaaSPublicContextHelper extends AContextHelper implements
        PublicContextHelperConstants {

    private static final long serialVersionUID = 3727440057463525486L;

    /**
     * Used only by getDBConnectionProps, to record the full stack trace before the failure is
     * rethrown.
     */
    private static XTMLogger logger = new XTMLogger(
            SaaSPublicContextHelper.class);

    public SaaSPublicContextHelper(IRegistryContext registryContext) {
        super(registryContext);

    }

    public Map<String, DBConnectionProps> getDBConnectionProps() throws ProcessorException {
        Map<String, DBConnectionProps> dbConnectionPropsMap = null;
        try {
            // Builds one DBConnectionProps per entry through DBConnectionPropsConverter from the
            // same context, then applies the two global database switches below to every entry.
            dbConnectionPropsMap = DBConnectionPropsConverter.convert(
                    context, null, false);

            // Both switches default to false when absent. They can only turn a flag on: when a
            // switch is false, the loop leaves whatever value the converter produced, so
            // updatedb=false never clears a flag that is already set.
            boolean createSessionFactory = context.getBooleanSilently(
                    "database/create-session-factory", false);
            boolean updateDB = context.getBooleanSilently(
                    "database/updatedb", false);
            for (DBConnectionProps dbConnectionProps : dbConnectionPropsMap
                    .values()) {
                if (createSessionFactory) {
                    dbConnectionProps.setCreateSessionFactory(true);
                }
                if (updateDB) {
                    dbConnectionProps.setUpdateDB(true);
                }
            }

            return dbConnectionPropsMap;
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            // Any failure in conversion or flag setting surfaces as a ProcessorException that
            // carries only the message text. The stack trace is kept only in the log line just
            // above.
            throw new ProcessorException(e.getMessage());
        }
    }


    public URL getConfigurationDirectory() throws ProcessorException, NotFoundException,
            MalformedURLException {
        // Reads a local filesystem path and turns it into a URL through URLUtils. An absent key
        // throws NotFoundException, and MalformedURLException is declared for the conversion.
        String urlString = context
                .getString("upgrader/configuration-directory");
        URL url = URLUtils.getURLFromLocalPath(urlString);
        return url;
    }

    public String getBaseDirectoryPath() throws ProcessorException, NotFoundException {
        String path = context
                .getString("upgrader/base-directory");
        return path;
    }

    public String getDatabasePassword() throws NotFoundException,
            ProcessorException {
        // Read verbatim with no default, so every upgrader database getter here needs its key
        // configured or throws NotFoundException.
        String password = context.getString("upgrader/database/password");
        return password;
    }

    public String getDatabaseUsername() throws ProcessorException, NotFoundException {
        String username = context.getString("upgrader/database/username");
        return username;
    }

    public String getCreateDBDirectory() throws NotFoundException {
        String directory = context
                .getString("upgrader/database/create-db-directory");
        return directory;
    }


    /**
     * @return the root user name for the database
     */
    public String getRootUser() {
        // Falls back to a fixed default name instead of throwing, unlike the upgrader getters
        // above that use getString.
        String user = context.getStringSilently(
                "upgrader/database/root-user", "xtm");
        return user;
    }

    /**
     * @return the owner of the Database
     */
    public String getOwner() {
        String user = context.getStringSilently(
                "upgrader/database/owner", "tm");
        return user;
    }

    /**
     * @return the number of notification types
     */
    public int getNumberOfNotifications() throws NotFoundException {
        // The count and the two indexed getters below share the notifier/notificationN prefix. For
        // example, index 2 reads notifier/notification2/level and notifier/notification2/days.
        int numberOfNotifications = context
                .getInteger("notifier/number-of-notifications");
        return numberOfNotifications;
    }

    /**
     * @param notificationNumber
     * @return level of notification type
     */
    public String getNotificationLevel(int notificationNumber)
            throws NotFoundException {
        // Any int is accepted and placed in the key unchanged. An index whose key isn't configured
        // throws NotFoundException.
        String notificationType = context
                .getString("notifier/notification" + notificationNumber + "/level");
        return notificationType;
    }

    /**
     * @param notificationNumber
     * @return number of days before expiry for the notification type
     */
    public int getNumberOfDaysToExpire(int notificationNumber)
            throws NotFoundException {
        int daysToExpire = context
                .getInteger("notifier/notification" + notificationNumber + "/days");
        return daysToExpire;
    }

    /**
     * @return the notifier cron expression
     */
    public String getNotifierCronExpression() {
        // Unlike the other notifier values, this schedule has a built-in cron default, so it
        // exists even when the key is unset.
        String notifierCronExpression = context
                .getStringSilently("notifier/notifier-cron-expression",
                        "30/5 * * ? * *");
        return notifierCronExpression;
    }

    /**
     * @return the projects auto archiving cron expression
     */
    public String getProjectsAutoArchivingCronExpression() {
        // This key sits at the top level, not under notifier/, even though the local variable is
        // named after the notifier.
        String notifierCronExpression = context
                .getStringSilently("projects-auto-archiving-cron-expression", "0 0 2 ? * *");
        return notifierCronExpression;
    }

    /**
     * @return The folder where the freemarker templates live
     * @throws NotFoundException
     */
    public String getFreemarkerDirectory() throws NotFoundException {
        String freemarkerDirectory = context
                .getString("notifier/freemarker-template-directory");
        return freemarkerDirectory;
    }

    /**
     * @return true if notifications are sent
     */
    public boolean isSendingNotifications() {
        // Notifications stay off unless notifier/active is explicitly set true.
        boolean result = context
                .getBooleanSilently(
                        "notifier/active",
                        false);
        return result;
    }

    /**
     * @return the username to use for the notifications
     * @throws NotFoundException
     */
    public String getNotifierMailUser() throws NotFoundException {
        String user = context
                .getString("notifier/mail/user");
        return user;
    }

    /**
     * @return the password to use for the notifications
     * @throws NotFoundException
     */
    public String getNotifierMailPassword() throws NotFoundException {
        String password = context
                .getString("notifier/mail/password");
        return password;
    }

    /**
     * @return the mail host to use for the notifications
     * @throws NotFoundException
     */
    public String getNotifierMailHost() throws NotFoundException {
        String host = context
                .getString("notifier/mail/host");
        return host;
    }

    /**
     * @return the prefix to use for the notifications
     * @throws NotFoundException
     */
    public String getPrefix() throws NotFoundException {
        String prefix = context
                .getString("notifier/mail/prefix");
        return prefix;
    }

    /**
     * @return If not available, returns <code>""</code>
     * @throws NotFoundException
     */
    public String getPort() throws NotFoundException {
        // An absent key yields "" from the fallback, and the placeholder check below also maps to
        // "". Callers therefore see one value for "not set".
        String port = context
                .getStringSilently(
                        "notifier/mail/port", "");
        // An unsubstituted placeholder counts as not set
        if (("${mail-port}").equals(port)) {
            port = "";
        }
        return port;
    }

    /**
     * @return If not available, returns <code>""</code>
     */
    public String getAuthMechanism() {
        String authMechanism = context
                .getStringSilently(
                        "notifier/mail/auth-mechanism",
                        "");
        // The match is exact and case-sensitive, so a value with spaces around the placeholder is
        // returned unchanged.
        if (("${mail-auth-mechanism}").equals(authMechanism)) {
            authMechanism = "";
        }
        return authMechanism;
    }

    /**
     * @return If not specified, returns <code>""</code>
     */
    public String getTrustedHosts() {
        String trustedHosts = context
                .getStringSilently(
                        "notifier/mail/trusted-hosts",
                        "");
        // Same clearing rule for trusted hosts. The hosts come back as one raw string and are not
        // split here.
        if (("${mail-trusted-hosts}").equals(trustedHosts)) {
            trustedHosts = "";
        }
        return trustedHosts;
    }

    /**
     * @return true if the mail server requires TLS
     */
    public boolean isTls() {
        // The key may hold text or a real boolean: a string goes through TextUtils.isTrue, and
        // anything else goes through getBoolean. A NotFoundException from either branch lands in
        // the catch and yields false, so an absent key means no TLS.
        boolean value = false;
        try {
            if (context
                    .isString("notifier/mail/tls")) {
                value = TextUtils
                        .isTrue(context
                                .getString("notifier/mail/tls"));
            } else {
                value = context
                        .getBoolean("notifier/mail/tls");

            }
        } catch (NotFoundException e) {
            value = false;
        }
        return value;
    }

    public String getLicenseWordCheckerCron() throws NotFoundException {
        // Required, with no default, unlike the notifier and archiving cron getters.
        String expression = context.getString("words-checker/cron-expression");
        return expression;
    }

    /**
     * @return Boolean value : is running the word count checker
     */
    public boolean isRunningWordChecker() {
        boolean runningChecker = context.getBooleanSilently(
                "words-checker/active", false);
        return runningChecker;
    }

    public int getNumberOfUsersTrial() throws NotFoundException {
        int numberOfUsers = context.getInteger("trial/number-of-users");
        return numberOfUsers;
    }

    public int getExpires() throws NotFoundException {
        int expires = context.getInteger("trial/expires");
        return expires;
    }

    public int getAccountWithXchangeExpires(final int fallback) {
        // The caller supplies the default. For example, getAccountWithXchangeExpires(30) returns
        // 30 when trial/xchange_expires is unset; the student variant below works the same way.
        final int expires = context.getIntegerSilently("trial/xchange_expires", fallback);
        return expires;
    }


    public int getAccountForStudentsExpires(final int fallback) {
        final int expires = context.getIntegerSilently("trial/student_expires", fallback);
        return expires;
    }



    /**
     * @param accountType Account Type
     * @return If the account can have more than one user logged in at the same
     *         time.
     * @throws NotFoundException
     */
    public boolean getConcurrentUsers(String accountType)
            throws NotFoundException {
        // The account type is used as a top-level key prefix, so "trial" reads
        // trial/concurrent-users. There is no default, so an unconfigured type throws
        // NotFoundException.
        boolean concurrentUsers = context.getBoolean(accountType + '/'
                + "concurrent-users");
        return concurrentUsers;
    }

    /**
     * @param accountType Account Type
     * @return If the account can use the API.
     * @throws NotFoundException
     */
    public boolean getCanUseAPI(String accountType)
            throws NotFoundException {
        // This lookup passes false as its default, so an account type without the key reads as no
        // API access.
        boolean canUseAPI = context.getBoolean(accountType + '/'
                + "can-use-API", false);
        return canUseAPI;
    }

    public int getNumberOfWords(String accountType)
            throws NotFoundException {
        // Looks up the per-account-type key first and falls back to the general trial key. For
        // example, accountType "PAID" reads trial/number-of-words-paid, else
        // trial/number-of-words. The fallback argument is evaluated before the call, so the
        // general key must exist even when the specific key is set, or NotFoundException is
        // thrown. A null accountType fails at toLowerCase.
        int numberOfWords = context.getInteger(
                "trial/number-of-words-" + accountType.toLowerCase(),
                context.getInteger("trial/number-of-words"));
        return numberOfWords;
    }

    public boolean isUnlimitedNumberOfWordsTrial(String accountType)
            throws NotFoundException {
        // Same two-level lookup as getNumberOfWords: the lowercased per-type key wins, and the
        // general boolean is required in every case.
        boolean unlimitedNumberOfWords = context.getBoolean(
                "trial/unlimited-number-of-words-" + accountType.toLowerCase(),
                context.getBoolean("trial/unlimited-number-of-words"));
        return unlimitedNumberOfWords;
    }

    public boolean isUnlimitedNumberOfUsersTrial(String accountType)
            throws NotFoundException {
        // Same two-level rule for users: the per-type key if present, otherwise the general
        // trial/unlimited-number-of-users, which must always be configured.
        boolean unlimitedNumberOfUsers = context.getBoolean(
                "trial/unlimited-number-of-users-" + accountType.toLowerCase(),
                context.getBoolean("trial/unlimited-number-of-users"));
        return unlimitedNumberOfUsers;
    }

    public String getPaymentServiceName() throws NotFoundException {
        String serviceName = context.getString("payment/service-name");
        return serviceName;
    }

    public String getPaymentVendorName() throws NotFoundException {
        String vendorName = context.getString("payment/vendor-name");
        return vendorName;
    }

    public String getPaymentPasswordKey() throws NotFoundException {
        String passwordKey = context.getString("payment/password-key");
        return passwordKey;
    }

    public boolean isPaymentTest() throws NotFoundException {
        // Required boolean with no default, so an absent key throws NotFoundException instead of
        // assuming either mode.
        boolean test = context.getBoolean("payment/test");
        return test;
    }

    public String getPaymentTemplateName() throws NotFoundException {
        String templateName = context.getString("payment/template");
        return templateName;
    }

    public String getPaymentTemplateNameSilently() {
        // Returns null when absent, where getPaymentTemplateName throws NotFoundException instead.
        String templateName = context.getStringSilently("payment/template", null);
        return templateName;
    }


    public int getMaxMaterialFilesSizeForTrial() {
        // Unset gives 10*1024*1024 = 10485760. The per-file limit below shares this default, so by
        // default one file may take the whole total.
        int maxMaterialSize = context.getInteger("trial/max-material-files-size", 10*1024*1024);
        return maxMaterialSize;
    }


    public int getMaxMaterialFileSizeForTrial() {
        int maxMaterialSize = context.getInteger("trial/max-material-file-size", 10*1024*1024);
        return maxMaterialSize;
    }

    public int getMaxMaterialFilesNumber() {
        // Defaults to 20 files when unset.
        int maxMaterialFilesNumber = context.getInteger("trial/max-material-files-number", 20);
        return maxMaterialFilesNumber;
    }

    public boolean isUnlimitedMaterialFiles() {
        // Defaults to false when the key is absent.
        boolean unlimitedMaterialFiles = context.getBoolean("trial/unlimited-material-files", false);
        return unlimitedMaterialFiles;
    }

    public int getMaxTranslationFilesSizeForTrial() {
        // Unset gives 5*1024*1024 = 5242880, half the material default. The per-file limit below
        // uses the same value.
        int maxMaterialSize = context.getInteger("trial/max-translation-files-size", 5*1024*1024);
        return maxMaterialSize;
    }

    public int getMaxTranslationFileSizeForTrial() {
        int maxMaterialSize = context.getInteger("trial/max-translation-file-size", 5*1024*1024);
        return maxMaterialSize;
    }

    public int getMaxTranslationFilesNumber() {
        // Defaults to 20 files, matching the material file count.
        int maxMaterialFilesNumber = context.getInteger("trial/max-translation-files-number", 20);
        return maxMaterialFilesNumber;
    }

    public boolean isUnlimitedTranslationFiles() {
        boolean unlimitedMaterialFiles = context.getBoolean("trial/unlimited-translation-files", false);
        return unlimitedMaterialFiles;
    }


    public String getWebPageURL() throws NotFoundException {
        String webPageURL = context.getString("web-page/url");
        return webPageURL;
    }


    public String getApplicationName() throws NotFoundException {
        String applicationName = context.getString("web-page/application-name");
        return applicationName;
    }

    public String getWebPageTrialAccountPage() throws NotFoundException {
        String webPageTrialAccountPage = context
                .getString("web-page/trial-account-page");
        return webPageTrialAccountPage;
    }

    public String getWebPageFullAccountPage() throws NotFoundException {
        String webPageFullAccountPage = context
                .getString("web-page/full-account-page");
        return webPageFullAccountPage;
    }

    public String getXTMCloudPage() throws NotFoundException {
        String xtmCloudPage = context.getString("web-page/xtm-cloud-page");
        return xtmCloudPage;
    }

    public String getLoginNewsPageURL() throws NotFoundException {
        String loginNewsPageUrl = context.getString("web-page/login-news-page");
        return loginNewsPageUrl;
    }

    public List<String> getSalesMail() {
        String mailRecipients = context.getString(
                "notifier/mail/create-account-recipients", "sales@company.example");
        // Recipients are comma-separated, with a fixed default address when the key is absent.
        // Empty pieces, such as those from "a,,b" or a trailing comma, are skipped. Pieces are not
        // trimmed, so "a, b" keeps " b" with its leading space.
        String[] split = mailRecipients.split(",");
        List<String> list = new ArrayList<String>();
        for (String temp : split) {
            if (!TextUtils.isEmpty(temp)) {
                list.add(temp);
            }
        }
        return list;
    }

    public boolean shouldSendMailToTrial() throws NotFoundException {
        // Required boolean: an absent key throws NotFoundException rather than defaulting. The
        // paid-account getter below follows the same rule.
        boolean shouldSendMailToCreator = context
                .getBoolean("notifier/mail/trial-creator-receive-mail");
        return shouldSendMailToCreator;
    }

    public boolean shouldSendMailToPaid() throws NotFoundException {
        boolean shouldSendMailToCreator = context
                .getBoolean("notifier/mail/paid-creator-receive-mail");
        return shouldSendMailToCreator;
    }

    public boolean isUsingSimplePassword() {
        // Defaults to false when unset.
        boolean useSimplePassword = context.getBoolean(
                "use-simple-password", false);
        return useSimplePassword;
    }

    public String getLoginPageLink() throws NotFoundException {
        String link = context.getString("login-page");
        return link;
    }

    public boolean useSalesforce() {
        boolean useSalesforce = context.getBoolean("use-salesforce", false);
        return useSalesforce;
    }

    public String getSupportMail() {
        String supportMail = context.getString("notifier/mail/support-mail",
                "support@company.example");
        return supportMail;
    }

    public boolean isUseCaptcha() {
        // Captcha stays on unless use-captcha is explicitly false.
        boolean useCaptcha = context.getBooleanSilently("use-captcha", true);
        return useCaptcha;
    }

    public int getPasswordLength() {
        // Unset gives a length of 6.
        int length = context.getInteger("password-length", 6);
        return length;
    }

    public String getMessageFile() throws NotFoundException {
        String filePath = context.getString("global-message-file");
        return filePath;
    }

    public boolean isNullingPaymentReference() {
        // Of the three deleter switches, only this one defaults to true; the temporary-license and
        // client-property switches default to false.
        boolean nullPayment = context.getBoolean("deleternull-payment-reference", true);
        return nullPayment;
    }
    public boolean isNullingTemporaryLicense() {
        boolean nullPayment = context.getBoolean("deleternull-temporary-licenses", false);
        return nullPayment;
    }

    public boolean isNullingClientProperties() {
        boolean nullPayment = context.getBoolean("deleternull-client-properties", false);
        return nullPayment;
    }


    public String getAllowedStartupTomcatNameSilently() {
        // Uses getString with a default, so an absent key returns "" rather than throwing.
        return context.getString("allowed-startup-tomcat-name", "");

    }

    public String getLicenceExpirationMessageTitle() {
        return context.getString("licence-expiration-message/title", "");
    }

    public String getLicenceExpirationMessageContent() {
        return context.getString("licence-expiration-message/content", "");
    }

    /**
     * @return The folder where the image for freemarker are stored
     * @throws NotFoundException
     */
    public String getImagesDirectory() throws NotFoundException {
        String imagesDirectory = context
                .getString("notifier/images-template-directory");
        return imagesDirectory;
    }

    public int getTrialDeleterNumberOfMonths() throws NotFoundException {
        // Required, with separate keys for trial and paid accounts; the action getters below
        // follow the same split.
        int months = context.getInteger("deleter/trial/number-of-months");
        return months;
    }

    public int getPaidDeleterNumberOfMonths() throws NotFoundException {
        int months = context.getInteger("deleter/paid/number-of-months");
        return months;
    }

    public String getTrialDeleterAction() throws NotFoundException {
        String action = context
                .getString("deleter/trial/action");
        return action;
    }

    public String getPaidDeleterAction() throws NotFoundException {
        String action = context
                .getString("deleter/paid/action");
        return action;
    }

    public int getAdditionalUsersNumberOfNotifications() throws NotFoundException {
        // Mirrors the notifier/notificationN scheme under notifier/additional-users/, so index 1
        // reads notifier/additional-users/notification1/level and /days.
        int numberOfNotifications = context
                .getInteger("notifier/additional-users/number-of-notifications");
        return numberOfNotifications;
    }

    public String getAdditionalUsersNotificationLevel(int notificationNumber)
            throws NotFoundException {
        String notificationType = context
                .getString("notifier/additional-users/notification" + notificationNumber
                        + "/level");
        return notificationType;
    }

    public int getAdditionalUsersNumberOfDaysToExpire(int notificationNumber)
            throws NotFoundException {
        int daysToExpire = context
                .getInteger("notifier/additional-users/notification" + notificationNumber + "/days");
        return daysToExpire;
    }

    public int getClientProcessorNumberOfThreads() {
        // Unset gives 2 threads.
        int numberOfThreads = context.getInteger("client-processor-threads", 2);
        return numberOfThreads;
    }

    public String getServerNameQuietly() {
        // Returns null when absent, rather than throwing.
        String serverName = context.getStringSilently("server-name", null);
        return serverName;
    }

    public String getDefaultLanguageCode() {
        // Falls back to LocaleIANACodes.DEFAULT_LANGUAGE when unset.
        String defaultLanguageCode = context.getStringSilently("default-language-code", LocaleIANACodes.DEFAULT_LANGUAGE);
        return defaultLanguageCode;
    }
    
    public String getLoginPageTemplate() throws NotFoundException {
        // Required; an absent key throws NotFoundException.
        String defaultLanguageCode = context.getString("login-page-template");
        return defaultLanguageCode;
    }

    /**
     * Gets the number to be used in order to remove the last logins from the DB.
     */
    public Integer getCleanLoginHistoryDays() {
        // The configured day count is negated before it is returned. Unset gives 180 and returns
        // -180, and a setting of 90 returns -90. The sign is the only change made.
        Integer days = -1 * context.getIntegerSilently("clean-login-history-days", 180);
        return days;
    }

    /**
     * Gets the limit to be used in order to remove the last logins from the DB.
     */
    public int getCleanLoginHistoryLimit() {
        // Unset gives a limit of 1000.
        Integer limit = context.getIntegerSilently("clean-login-history-limit", 1000);
        return limit;
    }

    /**
     * Gets the number of times to repeat the cleanup of login history
     */
    public int getCleanLoginHistoryRepeat() {
        // Unset gives a single run.
        Integer repeat = context.getIntegerSilently("clean-login-history-repeat", 1);
        return repeat;
    }
    
    /**
     * Gets the number of days to be used in order to remove the last emails from the DB.
     */
    public int getCleanEmailsDays() {
        // Negated like the login-history days, so unset gives 30 and returns -30.
        Integer days = -1 * context.getIntegerSilently("clean-emails-days", 30);
        return days;
    }
    
    public String getPipeDriveConfiguration() throws NotFoundException {
    	// Returns the raw JSON text without parsing it, or "" when the key is absent.
    	String pipeDriveConfigurationAsJSON = context.getStringSilently("pipe-drive-configuration", "");
        return pipeDriveConfigurationAsJSON;
    }

    public String getXtmMTServiceURL() {
      // Returns "" when absent; the token getter below does the same.
      String url = context.getStringSilently("xtmmt-service-url", "");
      return url;
    }

    public String getXtmMTServiceToken() {
      String token = context.getStringSilently("xtmmt-service-token", "");
      return token;
    }

    public boolean shouldReadClientLogoFromExternalServer() {
        // Defaults to false, so the logo is not read externally unless configured.
        final boolean shouldReadTheLogo = context.getBooleanSilently("read-client-logo-from-external-server", false);
        return shouldReadTheLogo;
    }

}
