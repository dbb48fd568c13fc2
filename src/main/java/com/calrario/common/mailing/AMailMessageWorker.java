/*
 * Turns the data a subclass collects into HTML mails and sends them. During prepareData a subclass
 * fills the shared fields map through addField and registers recipients with addMailDetails; each
 * registration localizes title and body at that moment by rendering a template with the current
 * fields, then appends signature and footer. sendMessage later adds a supervisor copy when
 * configured, builds an EmailInfoTO per prepared mail from the account settings, sends it unless
 * told not to, and saves it to disk. Because fields is shared, the order of addField and
 * addMailDetails calls decides what each mail contains.
 */
package com.calrario.common.mailing;

import com.calrario.common.XTMLogger;
import com.calrario.common.email.EmailInfoTO;
import com.calrario.common.email.EmailSaver;
import com.calrario.common.email.EmailSender;
import com.calrario.common.locale.LocaleDescriptor;
import com.calrario.common.mailing.exceptions.MailPrepareException;
import com.calrario.common.text.TextUtils;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.MessagingException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Common implementation of sending email. In this class simple preparing of text is done.
 */
public abstract class AMailMessageWorker extends AMailMessage {
  public static final XTMLogger LOGGER = new XTMLogger(AMailMessageWorker.class);

  /**
   * Prepares data for message. Data is stored in <code>mailDetailsList</code>. Only right mail details should be called here.
   * 
   * @throws MailPrepareException
   */
  @Override
  protected abstract void prepareData() throws MailPrepareException;

  /**
   * Method put a value of the field to map <code>fields</code>, escaping HTML characters
   * 
   * @param name
   *        Field name
   * @param value
   *        Field value
   */
  protected void addField(String name, String value) {
    // Escapes by default; bodies are sent as HTML, so a raw value like a<b would otherwise be read
    // as markup.
    addField(name, value, true);
  }

  /**
   * Method put a value of the field to map <code>fields</code>
   * 
   * @param name
   *        Field name
   * @param value
   *        Field value
   * @param escapeHTML
   *        if true, value will be escaped by StringEscapeUtils.escapeHtml
   */
  protected void addField(String name, String value, boolean escapeHTML) {
    String fieldValue = value;
    if (escapeHTML) {
      // For example a<b becomes a&lt;b; pass escapeHTML false for values meant to be inserted as
      // markup.
      fieldValue = StringEscapeUtils.escapeHtml(fieldValue);
    }
    // fields is created in initialize, so calling addField before that throws
    // NullPointerException; a repeated name replaces the earlier value.
    fields.put(name, fieldValue);
  }

  /**
   * Method put a value of the field to map <code>fields</code>
   * 
   * @param name
   *        Field name
   * @param value
   *        Field value
   */
  protected void addField(String name, Object value) {
    // Stored as is, without escaping, so templates can read properties of the object.
    fields.put(name, value);
  }

  /**
   * Method return object of field <code>fields</code>
   * 
   * @param name
   *        Field name
   * 
   * @return Field value
   */
  protected Object getField(String name) {
    Object obj = fields.get(name);
    return obj;
  }

  /**
   * Adds a single recipient to a message.
   * 
   * @param templateFileTO
   *        - template file data, that will be used to create a message for given recipient
   * @param emailAddress
   *        - email address of the recipient
   * @param emailAddressesCC
   *        - email address of the recipient that will be added in CC field
   * @param localeDescriptor
   *        - in which language data has to be prepared
   * @throws MailPrepareException
   *         In case of absence or bad format.
   */
  protected void addMailDetails(TemplateFileTO templateFileTO, String emailAddress, String[] emailAddressesCC, LocaleDescriptor localeDescriptor)
      throws MailPrepareException {
    // The single address becomes a one-element To array; the CC array is stored as given.
    addMailDetails(templateFileTO, new String[] { emailAddress }, emailAddressesCC, localeDescriptor);
  }

  /**
   * Adds a single recipient to a message.
   * 
   * @param templateFileTO
   *        - template file data, that will be used to create a message for given recipient
   * @param emailAddress
   *        - email address of the recipient
   * @param localeDescriptor
   *        - in which language data has to be prepared
   * @throws MailPrepareException
   *         In case of absence or bad format.
   */
  protected void addMailDetails(TemplateFileTO templateFileTO, String emailAddress, LocaleDescriptor localeDescriptor) throws MailPrepareException {
    // No CC: an empty array is passed rather than null.
    addMailDetails(templateFileTO, new String[] { emailAddress }, new String[] {}, localeDescriptor);
  }

  /**
   * Adds to a message only a single message to all recipients. If more then one recipient are on the addition list, they can
   * see each other.
   * 
   * @param templateFileTO
   *        - content of the message will be taken from this template
   * @param emailAddresses
   *        - The list of the email addresses of the receipients of a message.
   * @param localeDescriptor
   *        - in which language data has to be prepared.
   * @throws MailPrepareException
   *         In case of absence or bad format.
   */
  protected void addMailDetails(TemplateFileTO templateFileTO, String[] emailAddresses, LocaleDescriptor localeDescriptor) throws MailPrepareException {
    // No CC: an empty array is passed rather than null.
    addMailDetails(templateFileTO, emailAddresses, new String[] {}, localeDescriptor);
  }

  /**
   * Adds to a message only a single message to all recipients. If more then one recipient are on the addition list, they can
   * see each other. Email addresses of the list adde to the CC field, will be visible for more then one recipient of the main
   * portion of the list.
   * 
   * @param templateFileTO
   *        - content of the message will be taken from this template
   * @param emailAddresses
   *        - The list of the email addresses of the receipients of a message.
   * @param emailAddressesCC
   *        - The list of the email addresses of the receipients of a message that will be put carbon copy in this message.
   * @param localeDescriptor
   *        - in which language data has to be prepared.
   * @throws MailPrepareException
   *         In case of absence or bad format.
   */
  protected void addMailDetails(TemplateFileTO templateFileTO, String[] emailAddresses, String[] emailAddressesCC, LocaleDescriptor localeDescriptor)
      throws MailPrepareException {
    // Each call adds one MailDetails; the locale code stored here is later matched against the
    // supervisors' language when the admin copy is built. Title and body are rendered right away
    // from the current fields, so later addField calls do not affect this mail.
    MailDetails mailDetails = new MailDetails();
    mailDetails.setAddresses(emailAddresses);
    mailDetails.setAddressesCC(emailAddressesCC);
    mailDetails.setLanguage(localeDescriptor.getLocaleCode());
    prepareLocalizedDetails(mailDetails, templateFileTO, localeDescriptor, false);
    mailDetailsList.add(mailDetails);
  }

  /**
   * Adds to a message only a single message to all recipients. If more then one recipient are on the addition list, they can
   * see each other. Email addresses of the list adde to the CC field, will be visible for more then one recipient of the main
   * portion of the list.
   * 
   * @param templateFileTO
   *        - content of the message will be taken from this template
   * @param emailAddresses
   *        - The list of the email addresses of the receipients of a message.
   * @param emailAddressesCC
   *        - The list of the email addresses of the receipients of a message that will be put carbon copy in this message.
   * @param emailAddressesBCC
   *        - The list of the email addresses of the receipients of a message that will be put blind carbon copy in this
   *        message.
   * @param localeDescriptor
   *        - in which language data has to be prepared.
   * @throws MailPrepareException
   *         In case of absence or bad format.
   */
  protected void addMailDetails(TemplateFileTO templateFileTO, String[] emailAddresses, String[] emailAddressesCC, String[] emailAddressesBCC,
      LocaleDescriptor localeDescriptor) throws MailPrepareException {
    MailDetails mailDetails = new MailDetails();
    mailDetails.setAddresses(emailAddresses);
    // CC and BCC are set only when non-empty; otherwise the MailDetails keeps its initial values.
    if (ArrayUtils.isNotEmpty(emailAddressesCC)) {
      mailDetails.setAddressesCC(emailAddressesCC);
    }
    if (ArrayUtils.isNotEmpty(emailAddressesBCC)) {
      mailDetails.setAddressesBCC(emailAddressesBCC);
    }
    mailDetails.setLanguage(localeDescriptor.getLocaleCode());
    prepareLocalizedDetails(mailDetails, templateFileTO, localeDescriptor, false);
    mailDetailsList.add(mailDetails);
  }

  /**
   * Prepares data that are specific for user locale.
   * 
   * @param localizedDetailsContainer
   *        Container that will contain localized data.
   * @param templateFileTO
   *        - content of the message will be taken from this template
   * @param localeDescriptor
   *        - in which language data has to be prepared.
   * @param copyEmail
   *        - {@code true} when prepared details are an admin copy email.
   * @throws MailPrepareException
   *         In case of absence or bad format.
   */
  private void prepareLocalizedDetails(MailLocalizedDetails localizedDetailsContainer,
      TemplateFileTO templateFileTO, LocaleDescriptor localeDescriptor, boolean copyEmail) throws MailPrepareException {
    // The subclass loads locale data first, so the title and body below are built in that locale;
    // this runs again for every mail.
    prepareLocalizationMap(localeDescriptor);

    String mailTitle = mailAccountTO.getPrefix();
    // With prefix P and title Subject, a normal mail gets "P Subject" and a supervisor copy
    // "P[COPY] Subject".
    mailTitle += (copyEmail ? COPY : "") + " ";
    mailTitle += getMailTitle();

    localizedDetailsContainer.setTitle(mailTitle);

    localizedDetailsContainer.setContent(getMailContent(templateFileTO));
  }

  /**
   * Prepares localized texts and generates email content.
   * 
   * @param templateFileTO
   * @throws MailPrepareException
   */
  private String getMailContent(TemplateFileTO templateFileTO) throws MailPrepareException {
    String emailContent = "";

    try {
      // Localized texts are added to fields just before rendering; any failure, including a
      // runtime one, is wrapped in MailPrepareException.
      prepareLocalizedTexts();

      emailContent = prepareEmailContent(templateFileTO, fields);

    } catch (Exception e) {
      throw new MailPrepareException(e);
    }

    return emailContent;
  }

  /**
   * Generates template nad puts it into {@link StringWriter}.
   * 
   * @param resolverKey Scope of template.
   * @param templateName Template name.
   * @param fields Fields that will be put in template.
   * @return String containing generated text.
   * @throws IOException
   * @throws TemplateException
   */
  private static String generateTemplate(String resolverKey, String templateName,
      Map<String, Object> fields) throws IOException, TemplateException {
    // The template is looked up by resolver key and name, then rendered with the data model into
    // memory.
    Template template = TemplateManager.getTemplate(resolverKey, templateName);
    StringWriter out = new StringWriter();
    template.process(fields, out);
    return out.toString();
  }

  /**
   * Responsible also for generation footer and signature as a content attachment.
   * 
   * @param templateFileTO
   *        - content of the message will be taken from this template
   * @param fields
   *        - data with localization according to template and language where values will be substitute to template format.
   * @return Content of an email.
   * @throws MailPrepareException
   *         In case of absence or bad format.
   */
  protected String prepareEmailContent(TemplateFileTO templateFileTO, Map<String, Object> fields) throws MailPrepareException {
    String emailContent = "";

    try {
      // Only a failure of the main template aborts; signature and footer problems below are logged
      // and the mail goes out without them.
      emailContent = generateTemplate(templateFileTO.getTemplateResolverKey(),
          templateFileTO.getTemplateName(), fields);
    } catch (Exception e) {
      throw new MailPrepareException(e);
    }

    // Parts are concatenated in this order: body, signature, footer.
    if (hasSignature()) {
      String signatureContent = prepareSignatureContent(templateFileTO);
      if (!TextUtils.isEmpty(signatureContent)) {
        emailContent += signatureContent;
      }
    }

    if (mailAccountTO.isAttachFooterMessage()) {
      String emailsFooterMessage = prepareEmailsFooterMessage(templateFileTO);
      if (!TextUtils.isEmpty(emailsFooterMessage)) {
        emailContent += emailsFooterMessage;
      }
    }

    return emailContent;
  }

  /**
   * Responsible for generating signature for the email with HTML formatting.
   * 
   * @param templateFileTO
   *        - content of the message will be taken from this template
   * @return {@code null} if cannot create signature.
   */
  private String prepareSignatureContent(TemplateFileTO templateFileTO) {
    String signatureContent = null;

    if (!TextUtils.isEmpty(templateFileTO.getSignatureTemplateName())) {
      try {
        // Rendered with an empty model, so the signature template cannot use any field values. A
        // missing signature template is ignored without a log entry.
        signatureContent = generateTemplate(templateFileTO.getTemplateResolverKey(),
            templateFileTO.getSignatureTemplateName(), new HashMap<>());
      } catch (FileNotFoundException e) {
        // Nothing to do here. Handled in if clause.
      } catch (Exception e) {
        LOGGER.error("Cannot prepare signature for the email! " + e.getMessage(), e);
      }
    }

    return signatureContent;
  }

  /**
   * Prepares Email's Footer Message for the email with HTML formatting.
   * 
   * @param templateFileTO
   *        - content of the message will be taken from this template
   * @return {@code null} if cannot create footer message.
   */
  private String prepareEmailsFooterMessage(TemplateFileTO templateFileTO) {
    String emailsFooterMessage = null;

    if (!TextUtils.isEmpty(templateFileTO.getFooterMessageTemplateName())) {
      // Footer texts are added to the shared fields, which then also hold them for any mail
      // localized later.
      prepareFooterLocalizedTexts();

      try {
        emailsFooterMessage = generateTemplate(templateFileTO.getTemplateResolverKey(),
            templateFileTO.getFooterMessageTemplateName(), fields);
      } catch (Exception e) {
        LOGGER.error("Cannot prepare footer message for the email! " + e.getMessage(), e);
      }
    }

    return emailsFooterMessage;
  }

  /**
   * Adds localized data for email localization.
   * 
   * @param localeDescriptor
   */
  protected abstract void prepareLocalizationMap(LocaleDescriptor localeDescriptor);

  /**
   * Translates specified title to target language and add prefix specified in configuration file.
   * 
   * @return Email title.
   */
  protected abstract String getMailTitle();

  /**
   * Adds localized texts that will be used in email content generation.
   */
  protected abstract void prepareLocalizedTexts();

  /**
   * Adds localized texts that are concerned to Email's Footer Message.
   */
  protected abstract void prepareFooterLocalizedTexts();

  @Override
  public void sendMessage(boolean sendEmailToRecipient) throws MailPrepareException {
    if (mailDetailsList != null) {
      // The supervisor copy is added to mailDetailsList itself, so the loop below sends and saves
      // it like any other mail; each call of sendMessage adds another copy.
      prepareAdminEmail(mailDetailsList);
      for (MailDetails mailingDetails : mailDetailsList) {

        // Every mail is sent as HTML with the same account credentials and server settings.
        EmailInfoTO emailInfoTO = new EmailInfoTO(mailAccountTO.getHost(), mailAccountTO.getUser(),
            mailAccountTO.getPassword(), mailingDetails.getAddresses(), mailingDetails.getTitle(),
            mailingDetails.getContent(), EmailInfoTO.EmailMessageTypeEnum.HTML);
        emailInfoTO.setRecipientsCC(mailingDetails.getAddressesCC());
        emailInfoTO.setRecipientsBCC(mailingDetails.getAddressesBCC());

        emailInfoTO.setSenderName(mailAccountTO.getSenderName());
        emailInfoTO.setSenderEmail(mailAccountTO.getSenderEmail());

        emailInfoTO.setMailSmtpHost(null);

        emailInfoTO.setMailAuth(mailAccountTO.isAuthentication());
        emailInfoTO.setMailTLS(mailAccountTO.isUseTLS());
        emailInfoTO.setMailPort(mailAccountTO.getPort());
        emailInfoTO.setMailAuthMechanism(mailAccountTO.getAuthMechanism());
        emailInfoTO.setTrustedHosts(mailAccountTO.getTrustedHosts());

        // Attachments and images come from the subclass and are the same for every mail in the
        // list; null leaves them unset.
        List<String> attachments = getAttachments();
        if (attachments != null) {
          emailInfoTO.setAttachments(attachments);
        }

        Map<String, String> images = getImages();
        if (images != null) {
          emailInfoTO.setImages(images);
        }

        // Used only for logging, e.g. two To addresses joined by a comma followed by -ClassName.
        String logInfo = com.calrario.common.text.ArrayUtils
            .stringTableToString(mailingDetails.getAddresses(), ",") +
            "-" + getClass().getSimpleName();

        // With sending off, the mail still reaches EmailSaver below.
        if (sendEmailToRecipient) {
          try {
            boolean success = new EmailSender().sendEmail(emailInfoTO);
            // A false result means the mail did not pass the sender's validation; it is logged at
            // info level and processing continues, including the save.
            if (success) {
              LOGGER.info("Sending email to: " + logInfo);
            } else {
              LOGGER.info("Sending email to: " + logInfo + " - cannot send due to validation " + emailInfoTO);
            }
          } catch (MessagingException e) {
            LOGGER.error("Could not send email message to: " + logInfo, e);
            // Any exception ends sendMessage at once: this mail is not saved, and the remaining
            // mails in the list are neither sent nor saved.
            throw new MailPrepareException(e);
          } catch (Exception e) {
            LOGGER.error("Could not send email message to: " + logInfo, e);
            throw new MailPrepareException(e);
          }
        } else {
          LOGGER.info("Email is not sent, it will be saved on disc only." + "-" + logInfo);
        }

        try {
          // Save failures are only logged, so a mail that cannot be saved does not stop the rest.
          new EmailSaver(getClient()).saveToDisk(emailInfoTO);
        } catch (Exception e) {
          LOGGER.error("Could not save message: " + logInfo, e);
        }
      }
    } else {
      LOGGER.error("Send mail invoked but no mail to send!");
    }
  }

  /**
   * Subclass may provide images for the email.
   * 
   * @return Map of images, or {@code null} if none.
   */
  protected Map<String, String> getImages() {
    // Null means no images are set on the email.
    return null;
  }

  /**
   * Subclass may provide additional attachments to email.
   * 
   * @return List of additional attachments.
   */
  protected List<String> getAttachments() {
    // Null means no attachments are set on the email.
    return null;
  }

  /**
   * Returns id of the client.
   * 
   * @return Id of the client.
   */
  protected abstract String getClient();

  /**
   * Prepares and adds copy of the email for an administrator.
   * 
   * @param mailingDetailsList -
   *        collection of prepared mail messages for sending
   * @throws MailPrepareException
   */
  private void prepareAdminEmail(List<MailDetails> mailingDetailsList) throws MailPrepareException {
    // Skipped when no supervisors are configured. Supervisors already in To or CC of a prepared
    // mail are left out; BCC addresses are not counted, so a supervisor in BCC still gets the
    // copy.
    if (mailSupervisorsTO != null && mailSupervisorsTO.hasAnySupervisor()) {

      // create recipients list without doubles
      List<String> adminEmails = findUniqueAdmins(mailingDetailsList);

      // All remaining supervisors share one message in To, so they see each other's addresses.
      if (adminEmails.size() > 0) {
        MailDetails adminMailingDetails = new MailDetails();
        adminMailingDetails.setAddresses(adminEmails.toArray(new String[adminEmails.size()]));

        boolean copied = false;

        for (MailDetails mailDetails : mailingDetailsList) {
          // Reuses the first prepared mail whose language matches the supervisors' language
          // instead of rendering again.
          if (mailDetails.getLanguage().equals(mailSupervisorsTO
              .getLanguageCodeOfSupervisorEmails().getLocaleCode())) {
            String title = mailDetails.getTitle();
            if (!TextUtils.isEmpty(mailAccountTO.getPrefix())) {
              // Every occurrence of the prefix in the title gains the marker: prefix P and title
              // "P Subject" give "P[COPY] Subject". Without a prefix the marker is put in front.
              title = title.replace(mailAccountTO.getPrefix(), mailAccountTO.getPrefix() + COPY);
            } else {
              title = COPY + title;
            }
            adminMailingDetails.setTitle(title);
            adminMailingDetails.setContent(mailDetails.getContent());

            copied = true;
            break;
          }
        }

        // No mail is in the supervisors' language, so the supervisor template is rendered in that
        // language as a copy; this also runs the subclass localization hooks on the shared fields.
        if (!copied) {
          prepareLocalizedDetails(adminMailingDetails, mailSupervisorsTO.getTemplateFileTO(),
              mailSupervisorsTO.getLanguageCodeOfSupervisorEmails(), true);
        }
        mailingDetailsList.add(adminMailingDetails);
      }
    }
  }

  /**
   * Finds supervisor emails that are not already recipients (to or CC) of the prepared emails.
   * 
   * @param mailingDetailsList
   * @return Supervisors emails that where not receivers of prepared emails.
   */
  private List<String> findUniqueAdmins(List<MailDetails> mailingDetailsList) {
    // Matching uses exact string equality, so the same address in different letter case counts as
    // a different recipient.
    List<String> adminEmails = new ArrayList<String>();
    List<String> recipients = readAllMails(mailingDetailsList);

    for (String adminEmail : mailSupervisorsTO.getSupervisorEmails()) {
      if (!recipients.contains(adminEmail)) {
        adminEmails.add(adminEmail);
      }
    }
    return adminEmails;
  }

  /**
   * Reads all emails from mails list mailingDetailsList.
   * 
   * @param mailingDetailsList
   * @return List of mails assigned to this message.
   */
  private List<String> readAllMails(List<MailDetails> mailingDetailsList) {
    // Collects the To and CC addresses of all prepared mails, skipping null arrays; BCC is not
    // read.
    List<String> recipients = new ArrayList<String>();

    for (MailDetails mailingDetails : mailingDetailsList) {
      if (mailingDetails.getAddresses() != null) {
        recipients.addAll(Arrays.asList(mailingDetails.getAddresses()));
      }
      if (mailingDetails.getAddressesCC() != null) {
        recipients.addAll(Arrays.asList(mailingDetails.getAddressesCC()));
      }
    }
    return recipients;
  }

  protected String getApplicationUrl() {
    return applicationUrl;
  }
}
