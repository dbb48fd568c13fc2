/*
 * Base for every machine-translation config, holding the settings they share: the write-to-target
 * decision, a filter chain, a run option and a client string. It also gives a default for each
 * typed as...Config accessor that throws ClassCastException. Each subclass reports one
 * AnalysisMachineTranslationType and overrides only its own accessor to return this, so a caller
 * holding the interface can ask for a typed view and fails at once on the wrong type.
 */
package com.calrario.tm.api.dto.machinetranslation;

import com.calrario.common.filterchain.FilterChain;
import com.calrario.common.filterchain.dom.ElementWrapper;

import java.io.Serializable;

abstract public class AMachineTranslationConfigTO implements Serializable, IMachineTranslationConfigTO {
  private static final long serialVersionUID = -7008321832007877600L;

  /**
   * Three-way choice for writing MT matches into the target, with YES_IF_INLINES_MATCH as a
   * conditional value between NO and YES; this class only stores the choice and never acts on it.
   */
  public static enum WriteMtMatchesToTargetDecisionEnum {
    NO,
    YES,
    YES_IF_INLINES_MATCH
  }

  /**
   * Starts at NO, so getWriteMatchesToTarget returns NO until the setter is called; passing null
   * to the setter makes the getter return null.
   */
  private WriteMtMatchesToTargetDecisionEnum writeMatchesToTarget = WriteMtMatchesToTargetDecisionEnum.NO;
  /**
   * Null until setChain is called, and stored by reference.
   */
  private FilterChain<ElementWrapper> chain;
  private MachineTranslationRunOptionEnum runOption;
  private String xtmClient;

  public void setWriteMatchesToTarget(final WriteMtMatchesToTargetDecisionEnum writeMatchesToTargetStr) {
    this.writeMatchesToTarget = writeMatchesToTargetStr;
  }

  @Override
  public WriteMtMatchesToTargetDecisionEnum getWriteMatchesToTarget() {
    return writeMatchesToTarget;
  }

  public FilterChain<ElementWrapper> getChain() {
    return chain;
  }

  public void setChain(final FilterChain<ElementWrapper> chain) {
    this.chain = chain;
  }

  /**
   * Guards against a null run option: with none set, both isRunInAnalysis and isRunInEditor return
   * false instead of throwing; otherwise they pass through the MachineTranslationRunOptionEnum's
   * own answer.
   */
  public boolean isRunInAnalysis() {
    return runOption != null && runOption.isRunInAnalysis();
  }

  public boolean isRunInEditor() {
    return runOption != null && runOption.isRunInEditor();
  }

  public MachineTranslationRunOptionEnum getRunOption() {
    return runOption;
  }

  public void setRunOption(final MachineTranslationRunOptionEnum runOption) {
    this.runOption = runOption;
  }

  public String getXtmClient() {
    return xtmClient;
  }

  public void setXtmClient(final String client) {
    this.xtmClient = client;
  }

  @Override
  public AsiaOnlineConfigTO asAsiaOnlineConfig() {
    throw new ClassCastException("This is not AsiaOnline config!");
  }

  @Override
  public KantanMTConfig asKantanConfig() {
    throw new ClassCastException("This is not Kantan config!");
  }

  @Override
  public CrossLangMTConfig asCrossLangConfig() {
    throw new ClassCastException("This is not CrossLang config!");
  }

  @Override
  public TauyouConfigTO asTauyouConfig() {
    throw new ClassCastException("This is not Tauyou config!");
  }

  @Override
  public BingConfigTO asBingConfig() {
    throw new ClassCastException("This is not Bing config!");
  }

  @Override
  public EuroscriptConfigTO asEuroscriptConfig() {
    throw new ClassCastException("This is not Euroscript config!");
  }

  @Override

  public LetsMtConfigTO asLetsMtConfig() {
    throw new ClassCastException("This is not LetsMT config!");
  }

  @Override
  public Lingo24ConfigTO asLingo24Config() {
    throw new ClassCastException("This is not Lingo24 config!");
  }

  @Override
  public OnelinerConfigTO asOnelinerConfig() {
    throw new ClassCastException("This is not Oneliner config!");
  }


  @Override
  public XtmMTConfig asXtmMTConfig() {
    throw new ClassCastException("This is not XtmMTConfig config!");

  }


  @Override
  public GeoFluentConfigTO asGeoFluentConfig() {
    throw new ClassCastException("This is not GeoFluentConfigTO config!");
  }


  @Override
  public SystranMTConfigTO asSystranMTConfig() {
    throw new ClassCastException("This is not SystranMTConfigTO config!");

  }


  @Override
  public GoogleConfigTO asGoogleConfig() {
    throw new ClassCastException("This is not GoogleConfig config!");

  }

  @Override
  public AmazonMTConfigTO asAmazonMTConfig() {
    throw new ClassCastException("This is not AmazonConfig config!");

  }

}
