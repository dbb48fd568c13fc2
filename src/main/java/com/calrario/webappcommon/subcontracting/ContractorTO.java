/*
 * Carries a contractor choice as a plain bean: its type, an id, a project external id and whether
 * all contractors are used.
 */
package com.calrario.webappcommon.subcontracting;

public class ContractorTO {

  private ContractorTypeEnum type;

  private String  id;
  private Long    projectExternalId;
  /**
   * Null means the flag was never set; the getter then reports true.
   */
  private Boolean useAllContractors;

  public ContractorTypeEnum getType() {
    return type;
  }

  public void setType(ContractorTypeEnum type) {
    this.type = type;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Long getProjectExternalId() {
    return projectExternalId;
  }

  public void setProjectExternalId(Long projectExternalId) {
    this.projectExternalId = projectExternalId;
  }

  public Boolean getUseAllContractors() {
    // A null field defaults to true, so a fresh object reports true. toString prints the raw
    // field, so it may still show null.
    return useAllContractors != null ? useAllContractors : true;
  }

  public void setUseAllContractors(Boolean useAllContractors) {
    this.useAllContractors = useAllContractors;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ContractorTO [type=");
    builder.append(type);
    builder.append(", id=");
    builder.append(id);
    builder.append(", projectExternalId=");
    builder.append(projectExternalId);
    builder.append(", useAllContractors=");
    builder.append(useAllContractors);
    builder.append("]");
    return builder.toString();
  }

}
