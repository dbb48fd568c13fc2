/*
 * Bundles what an LQA editor view is given: the list of severity levels, the list of error
 * entries, a map from keys to localized names, a flat flag and a maximum level. It is a plain
 * bean. Each setter stores the caller's list or map reference as is, so later changes the caller
 * makes to those collections show through the getters.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.webapps.preparators.editor.lqa.LQAErrorTreeItem;
import com.calrario.webapps.preparators.editor.lqa.LQAMajorityLevelTO;

import java.util.List;
import java.util.Map;

public class LQAEditorSettings {

    private List<LQAMajorityLevelTO> errorLevels;

    private List<LQAErrorTreeItem> errors;

    private Map<String, String> keyToLocalizedNameMapping;

    private boolean flat;

    /**
     * This is a primitive, so it reads 0 when never set, while the list and map fields read null.
     */
    private int maxLevel;

    public List<LQAMajorityLevelTO> getErrorLevels() {
        return errorLevels;
    }

    public void setErrorLevels(final List<LQAMajorityLevelTO> errorLevels) {
        this.errorLevels = errorLevels;
    }

    public List<LQAErrorTreeItem> getErrors() {
        return errors;
    }

    public void setErrors(final List<LQAErrorTreeItem> errors) {
        this.errors = errors;
    }

    public Map<String, String> getKeyToLocalizedNameMapping() {
        return keyToLocalizedNameMapping;
    }

    public void setKeyToLocalizedNameMapping(
            final Map<String, String> keyToLocalizedNameMapping) {
        this.keyToLocalizedNameMapping = keyToLocalizedNameMapping;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(final boolean flat) {
        this.flat = flat;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(final int maxLevel) {
        this.maxLevel = maxLevel;
    }

    /**
     * maxLevel is not printed, so two instances that differ only in maxLevel produce the same
     * string. The lists and map print through their own toString.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("LQAEditorSettings [errorLevels=");
        builder.append(errorLevels);
        builder.append(", errors=");
        builder.append(errors);
        builder.append(", keyToLocalizedNameMapping=");
        builder.append(keyToLocalizedNameMapping);
        builder.append(", flat=");
        builder.append(flat);
        builder.append("]");
        return builder.toString();
    }
}
