package com.fenvovel.bean;

/**
 * One support issue type (issue_id, name) shown in the issue spinners of CustomerSupportActivity.
 * toString() gives the name, which the ArrayAdapter shows and the placeholder check compares.
 */
public class SupportIssueBean {
    private String issueId;
    private String name;

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
