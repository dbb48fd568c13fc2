/*
 * Serializable holder for a single flag that is read with isUseAutoConvertion and written with
 * setUseAutoConvertion.
 */
package com.calrario.tm.api.dto;

import java.io.Serializable;

/**
 * Options related to auto quot conversion.
 * 
 */
public class AutoQuotConvertionOptions implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after recompiling, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 6260785710800087012L;
    
    /**
     * Auto quote conversion should be done.
     */
    private boolean useAutoConvertion;

    public boolean isUseAutoConvertion() {
        return useAutoConvertion;
    }

    public void setUseAutoConvertion(boolean useAutoConvertion) {
        this.useAutoConvertion = useAutoConvertion;
    }

    @Override
    public String toString() {
        // For a new instance this yields AutoQuotConvertionOptions{useAutoConvertion=false},
        // because a boolean field defaults to false.
        final StringBuilder sb = new StringBuilder("AutoQuotConvertionOptions{");
        sb.append("useAutoConvertion=").append(useAutoConvertion);
        sb.append('}');
        return sb.toString();
    }

}
