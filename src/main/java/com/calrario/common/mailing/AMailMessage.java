/*
 * Base of registry-configured mail messages: initialize runs a fixed pipeline that logs the mail
 * id, lets the subclass set up, reads account, activation, signature and supervisor settings
 * through mailCtx, and has the subclass prepare the mail details. Module-wide and per-mail
 * activation are enforced by throwing MailingNotActiveException or MailNotActiveException. The
 * activation and signature maps are keyed by getMailId(), so that id is what links a subclass to
 * its settings.
 */
package com.calrario.common.mailing;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.email.MailAccountDTO;
import com.calrario.common.email.MailSupervisorsTO;
import com.calrario.common.fifo.IMessage;
import com.calrario.common.mailing.exceptions.MailNotActiveException;
import com.calrario.common.mailing.exceptions.MailPrepareException;
import com.calrario.common.mailing.exceptions.MailingNotActiveException;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.helpers.ClientPropertiesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Common part of messages send using mail server.
 */
public abstract class AMailMessage implements IMessage {
  public static final XTMLogger LOGGER = new XTMLogger(AMailMessage.class);

  /**
   * Marker inserted into the titles of the copy sent to supervisors.
   */
  public static final String COPY = "[COPY]";

  private MessageType type;

  /** Connection message will use */
  protected MailAccountDTO mailAccountTO;
  /** Mail Supervisors Details */
  protected MailSupervisorsTO mailSupervisorsTO;
  /** Application Url used in mails */
  protected String applicationUrl;

  /**
   * Registry context behind every setting lookup here; it must be non-null by the time
   * obtainRegistryData runs, and init is the only step before it that can set it.
   */
  protected IRegistryContext mailCtx;

  /** Administration client properties helper */
  protected ClientPropertiesHelper clientPropertiesHelper;

  /** Mail addresses that will be put in CC field */
  protected String[] ccMailAddresses;

  /** Mails details list */
  protected List<MailDetails> mailDetailsList;

  /** All email fields that data was gathered */
  protected Map<String, Object> fields;

  /**
   * Overwritten in obtainRegistryData with the registry value, which is null when the active key
   * is missing; null is treated as active.
   */
  protected Boolean mailActive = false;
  /**
   * Map containing information about values of "active" field for each mail. Mails without a value are not
   * in the map and are treated as enabled.
   */
  protected Map<String, Boolean> mailActivationsMap;

  /**
   * Map containing value of "signature" field for each mail. Mails without a value are not in the map and
   * are treated as disabled.
   */
  protected Map<String, Boolean> mailSignaturesMap;

  public MessageType getType() {
    return type;
  }

  @Override
  public void initialize() throws MailPrepareException, MailingNotActiveException, MailNotActiveException {
    // Fresh containers on every call, so a repeated initialization starts from empty details and
    // fields.
    mailDetailsList = new ArrayList<>();
    fields = new HashMap<>();

    try {
      logMessageId();

      init();
      obtainRegistryData();
      // Activity is checked after the registry read and again after prepareData, so a mail id or
      // activation map changed during preparation still blocks a disabled mail.
      checkEmailActivity();
      prepareData();
      checkEmailActivity();
    } catch (ProcessorException | NotFoundException e) {
      // Only ProcessorException and NotFoundException are wrapped; the two not-active exceptions
      // reach the caller unchanged.
      throw new MailPrepareException(e);
    }
  }

  /**
   * It is called before <code>obtainRegistryData, prepareData</code> method execution. It is responsible for initializing
   * common and giving all necessary data to message.
   * 
   * @throws ProcessorException
   * @throws NotFoundException
   */
  protected abstract void init() throws ProcessorException, NotFoundException;

  /**
   * Logs mail ID. It helps to find where in the program flow we are when reading email log.
   */
  private void logMessageId() {
    LOGGER.info("Send mail ID: " + getMailId() + ". Message name: " + getClass().getSimpleName());
  }

  /**
   * Prepares mail account details, activation and signature settings and supervisor details.
   * 
   * @throws MailingNotActiveException
   */
  protected void obtainRegistryData() throws MailingNotActiveException, MailPrepareException {
    // Account details are read before the module check, so a failing prepareMailAccountDetails
    // aborts even when mailing is disabled.
    mailAccountTO = prepareMailAccountDetails();

    mailActive = obtainRegistryBooleanValueSilently("active");

    // Only an explicit false stops mailing; a missing key gives null and counts as active.
    if (mailActive != null && !mailActive) {
      throw new MailingNotActiveException("Emails' module is not active.");
    }

    prepareMailActivationsMap();
    prepareMailSignaturesMap();

    mailSupervisorsTO = prepareMailSupervisorDetails();
  }

  /**
   * Prepares map with email activations.
   */
  private void prepareMailActivationsMap() {
    mailActivationsMap = new HashMap<>();

    // A missing mail-activation section yields null and leaves the map empty, so every mail counts
    // as enabled; children whose value cannot be read are left out and are therefore enabled too.
    Set<String> childs = mailCtx.listChilds("mail-activation");

    if (childs != null) {
      for (String keyName : childs) {
        Boolean active = obtainRegistryBooleanValueSilently("mail-activation/" + keyName);

        if (active != null) {
          mailActivationsMap.put(keyName, active);
        }
      }
    }
  }

  /**
   * Prepares map with email signatures.
   */
  private void prepareMailSignaturesMap() {
    mailSignaturesMap = new HashMap<>();

    // Same scheme as activations, but an absent or unreadable entry means no signature.
    Set<String> childs = mailCtx.listChilds("mail-signatures");

    if (childs != null) {
      for (String keyName : childs) {
        Boolean active = obtainRegistryBooleanValueSilently("mail-signatures/" + keyName);

        if (active != null) {
          mailSignaturesMap.put(keyName, active);
        }
      }
    }
  }

  /**
   * Verifies if e-mail corresponding to current message class is enabled.
   * 
   * @throws MailNotActiveException
   */
  private void checkEmailActivity() throws MailNotActiveException {
    // Only the entry whose key equals getMailId() matters; a null id never matches, so such a mail
    // is never blocked here.
    if (mailActivationsMap != null) {
      for (Map.Entry<String, Boolean> entry : mailActivationsMap.entrySet()) {
        final String mailId = entry.getKey();
        final Boolean activity = entry.getValue();

        if (getMailId() != null && getMailId().equals(mailId)) {
          if (activity != null && !activity) {
            throw new MailNotActiveException("Email '" + getMailId() + "' is not active!");
          }
        }
      }
    }
  }

  /**
   * Obtains suitable registry value.
   * 
   * @param name Boolean field name from mail configuration file.
   * @return <code>null</code> if no value has gotten.
   */
  private Boolean obtainRegistryBooleanValueSilently(String name) {
    Boolean active = null;

    try {
      // The registry value comes first; clientPropertiesHelper, when present, receives it as the
      // default and may override it. If the key is missing the helper is not consulted and null is
      // returned after a warning.
      active = mailCtx.getBoolean(name);

      if (clientPropertiesHelper != null) {
        active = clientPropertiesHelper.isMailActive(name, active);
      }
    } catch (NotFoundException e) {
      LOGGER.warn("'" + name + "' is not set in the mail configuration file!");
    }

    return active;
  }

  /**
   * Checks email signature settings.
   * 
   * @return <code>true</code> if message has signature.
   */
  protected boolean hasSignature() {
    // True only for an entry matching getMailId() whose value is TRUE; the loop stops at the first
    // match.
    boolean hasSignature = false;

    if (mailSignaturesMap != null) {
      for (Map.Entry<String, Boolean> entry : mailSignaturesMap.entrySet()) {
        final String mailId = entry.getKey();
        final Boolean decision = entry.getValue();

        if (getMailId() != null && getMailId().equals(mailId)) {
          if (decision != null && decision) {
            hasSignature = true;
          }
          break;
        }
      } 
    }

    return hasSignature;
  }

  protected void setType(MessageType type) {
    this.type = type;
  }

  /**
   * Returns email account configuration details. Fields like host name and port should be grubbed from given context in this
   * method.
   * 
   * @return setup mail account information.
   * @throws MailPrepareException Thrown when preparing failed.
   */
  protected abstract MailAccountDTO prepareMailAccountDetails() throws MailPrepareException;

  /**
   * Prepares information about mail supervisors.
   * 
   * @return setup mail supervisors information.
   * @throws MailPrepareException Thrown when preparing failed.
   */
  protected abstract MailSupervisorsTO prepareMailSupervisorDetails() throws MailPrepareException;

  /**
   * Prepares data for message. Data is stored in <code>mailDetailsList</code>
   * and <code>ccMailAddresses</code>.
   * 
   * @throws MailPrepareException
   */
  protected abstract void prepareData() throws MailPrepareException;

  /**
   * Subclasses specifies message id for log purposes.
   * 
   * @return Subclass Message Id.
   */
  protected abstract String getMailId();
}
