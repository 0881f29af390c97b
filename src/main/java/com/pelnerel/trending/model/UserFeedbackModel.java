/*
 * Holds one feedback entry as three strings with plain getters and setters. It is Serializable so
 * it can be passed as a serialized value, and @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.pelnerel.trending.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class UserFeedbackModel implements Serializable {

    /**
     * Every field stays null until its setter is called.
     */
    private String feedbackId;
    private String feedbackName;
    private String feedback;
    
    public final String getFeedbackId() {
        return this.feedbackId;
    }

    public final void setFeedbackId( String feedbackId) {
        this.feedbackId = feedbackId;
    }


    public final String getFeedbackName() {
        return this.feedbackName;
    }

    public final void setFeedbackName( String feedbackName) {
        this.feedbackName = feedbackName;
    }


    public final String getFeedback() {
        return this.feedback;
    }

    public final void setFeedback( String feedback) {
        this.feedback = feedback;
    }


}
