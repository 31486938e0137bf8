/*
 * Holds one flag telling whether the trial has ended; it is false by default and can be set
 * through the constructor or the setter.
 */
package com.telvalor.dto;

public class UserObject {
    private boolean trialEnded;

    public UserObject() {
    }

    public UserObject(boolean trialEnded) {
        this.trialEnded = trialEnded;
    }

    public boolean isTrialEnded() {
        return trialEnded;
    }

    public void setTrialEnded(boolean trialEnded) {
        this.trialEnded = trialEnded;
    }
}
