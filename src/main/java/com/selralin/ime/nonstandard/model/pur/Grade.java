package com.selralin.ime.nonstandard.model.pur;

/**
 * One graded item of an evaluation: its name (key), its weight in percent and the score given
 * (null until scored).
 */
public class Grade {

    private String key;
    private Double weight;
    private Double value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
