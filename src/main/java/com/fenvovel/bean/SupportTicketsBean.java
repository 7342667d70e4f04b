/*
 * Carries one support ticket as flat strings: the order it concerns, the issue chain (issue, sub
 * issue, sub-sub issue), the service type, the customer's comments and contact details, the ticket
 * number and channel, two date fields and two status fields. Callers fill it through setters; no
 * field is parsed, validated or defaulted, so a field that was never set stays null.
 */
package com.fenvovel.bean;

/**
 * One support ticket raised by the user, as read from the ticket list reply of
 * CustomerSupportActivity (order_id, issue_id, ticket_number, ticket_status ...).
 */
public class SupportTicketsBean {
    private String orderId;
    private String issueId;
    /**
     * The sub issue and sub-sub issue ids each refine issueId by one level; they are stored as
     * given, with no check that they belong to that issue.
     */
    private String subIssueId;
    private String subSubIssueId;
    private String serviceType;
    private String customerComments;
    private String ticketNumber;
    private String ticketChannel;
    /**
     * date and lastModified are kept as the text received; nothing here parses, formats or
     * compares them.
     */
    private String date;
    private String lastModified;
    private String customerName;
    /**
     * The customer's name, contact and email are stored as plain strings with no format check.
     */
    private String customerContact;
    private String customerEmail;
    /**
     * status and ticketStatus are independent fields; setting one never changes the other.
     */
    private String status;
    private String ticketStatus;
    private String userId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setSubIssueId(String subIssueId) {
        this.subIssueId = subIssueId;
    }

    public void setSubSubIssueId(String subSubIssueId) {
        this.subSubIssueId = subSubIssueId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCustomerComments() {
        return customerComments;
    }

    public void setCustomerComments(String customerComments) {
        this.customerComments = customerComments;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTicketChannel(String ticketChannel) {
        this.ticketChannel = ticketChannel;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
