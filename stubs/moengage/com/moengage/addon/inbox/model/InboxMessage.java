/*
 * Stand-in for the MoEngage inbox add-on (com.moengage.addon.inbox.model.InboxMessage), which no
 * Maven registry serves. One row of the on-device inbox: its row id, campaign id, clicked flag,
 * received time and the push payload.
 */
package com.moengage.addon.inbox.model;

import org.json.JSONObject;

public class InboxMessage {

    private final long id;
    private final String campaignId;
    private final boolean clicked;
    private final long receivedTime;
    private final JSONObject payload;

    public InboxMessage(long id, String campaignId, boolean clicked, long receivedTime, JSONObject payload) {
        this.id = id;
        this.campaignId = campaignId;
        this.clicked = clicked;
        this.receivedTime = receivedTime;
        this.payload = payload;
    }

    public long getId() {
        return id;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public boolean isClicked() {
        return clicked;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public JSONObject getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "InboxMessage{id=" + id + ", campaignId='" + campaignId + "', clicked=" + clicked
                + ", receivedTime=" + receivedTime + ", payload=" + payload + "}";
    }
}
