/*
 * Describes one form as a form type number plus an ordered list of form groups. Groups can be
 * appended one or many at a time, with the list created on the first add, and clone gives a copy
 * whose group list and groups are separate objects from the original's.
 */
package com.calrario.xtmcommon.configuration.to;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FormConfiguration implements Cloneable {
    private int formType;

    private List<FormGroup> formGroups;

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    // List of FormGroup objects
    public List<FormGroup> getFormGroups() {
        return formGroups;
    }

    public FormGroupsWrapper getFormGroupsWrapper() {
        return new FormGroupsWrapper(getFormGroups());
    }

    public void setFormGroups(List<FormGroup> formGroups) {
        this.formGroups = formGroups;
    }

    public void addFormGroup(FormGroup formGroup) {
        // Wraps the single group in a new list so both add methods share one path, including the
        // lazy list creation.
        addFormGroups(Lists.newArrayList(formGroup));
    }

    public void addFormGroups(Collection<FormGroup> formGroups) {
        // A list set through setFormGroups is appended to directly, so the caller's list grows
        // too.
        if (this.formGroups == null) {
            this.formGroups = new ArrayList<FormGroup>();
        }
        this.formGroups.addAll(formGroups);
    }

    /*
     * Deep copy of formGroups to newly created FormConfiguration.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies formType and the list reference; the list is then replaced so adding
        // to the copy never touches this instance's list, while a null list simply stays null.
        Object object = super.clone();
        if (this.formGroups != null) {
            FormConfiguration newFormConfiguration = (FormConfiguration) object;
            List<FormGroup> formGroups = new ArrayList<FormGroup>();
            newFormConfiguration.setFormGroups(formGroups);

            for (FormGroup formGroup : this.formGroups) {
                formGroups.add((FormGroup) formGroup.clone());
            }
        }
        return object;
    }

    @Override
    public String toString() {
        return "FormConfiguration [formType=" + formType + ", formGroups=" + formGroups + "]";
    }

}
