/*
 * Plain bean with a string and an int property, used only as an entry in the test configurators'
 * class lists.
 */
package com.calrario.common.hibernate;

public class TestDTO3 {

    private String filed1;

    private int filed2;

    public String getFiled1() {
        return filed1;
    }

    public void setFiled1(String filed1) {
        this.filed1 = filed1;
    }

    public int getFiled2() {
        return filed2;
    }

    public void setFiled2(int filed2) {
        this.filed2 = filed2;
    }

}
