/*
 * Gathers the fields of one invitation as plain strings: the inviting userId and the invited
 * contact's details. Nothing is validated, so mobile and e-mail formats are left to whoever fills
 * or reads it.
 */
package com.selralin.mgateway.vo.ucenter;

/**
 * An invitation of a user: who invites (userId) and, when inviting a contact, the contact's mobile,
 * name, company, job, e-mail, department and the chosen awuluans.
 */
public class InviteInfo {

    /**
     * The inviter's id; the remaining fields describe the person being invited and stay null when
     * they are never set.
     */
    private String userId;
    private String mobile;
    private String name;
    private String company;
    private String job;
    private String email;
    private String dept;
    /**
     * A single String, so several chosen values must be packed into it by the caller.
     */
    private String awuluans;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getAwuluans() {
        return awuluans;
    }

    public void setAwuluans(String awuluans) {
        this.awuluans = awuluans;
    }
}
