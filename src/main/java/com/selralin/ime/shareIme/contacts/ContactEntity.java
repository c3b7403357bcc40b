/*
 * Plain holder for one contact row. The four-argument constructor fills every field at once, while
 * the empty one plus the setters builds an entry piece by piece.
 */
package com.selralin.ime.shareIme.contacts;

/**
 * One phone contact: its contact id (for the photo lookup), name, number and photo thumbnail uri.
 * An empty entity stands for the invite entry.
 */
public class ContactEntity {

    /**
     * All four fields are Strings and stay null when the empty constructor is used, so a reader
     * must allow for null in each of them.
     */
    private String contactId;
    private String name;
    private String number;
    private String photoUri;

    public ContactEntity() {
    }

    public ContactEntity(String contactId, String name, String number, String photoUri) {
        this.contactId = contactId;
        this.name = name;
        this.number = number;
        this.photoUri = photoUri;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }
}
