/*
 * Holds one image record as plain mutable state: the constructor sets all nine values at once, and
 * each value has its own getter and setter. There are no checks, so null or empty strings are
 * stored exactly as given.
 */
package com.dornelin.voteapp.models;

public class AllImagesModel {
    private String id;
    private String unique_id;
    private String src;
    private String reffered_id;
    /**
     * Like and dislike values are kept as text, so any numeric use needs parsing by the caller.
     */
    private String piclike;
    private String picdislike;
    private String type;
    private String description;
    private boolean voted;

    /**
     * Eight of the arguments are Strings and are matched by position only, so swapping two of
     * them, such as piclike and picdislike, still compiles; call sites must keep this exact order.
     */
    public AllImagesModel(String id, String unique_id, String src, String reffered_id, String piclike, String picdislike, String type, String description, boolean voted) {
        this.id = id;
        this.unique_id = unique_id;
        this.src = src;
        this.reffered_id = reffered_id;
        this.piclike = piclike;
        this.picdislike = picdislike;
        this.type = type;
        this.description = description;
        this.voted = voted;
    }

    public String getId() {
        return id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public String getSrc() {
        return src;
    }

    public String getReffered_id() {
        return reffered_id;
    }

    public String getPiclike() {
        return piclike;
    }

    public String getPicdislike() {
        return picdislike;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns whatever the constructor or setVoted last stored; there is no separate default.
     */
    public boolean getVoted() {
        return voted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setReffered_id(String reffered_id) {
        this.reffered_id = reffered_id;
    }

    public void setPiclike(String piclike) {
        this.piclike = piclike;
    }

    public void setPicdislike(String picdislike) {
        this.picdislike = picdislike;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }
}
