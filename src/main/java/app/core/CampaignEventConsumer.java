/*
 * Turns the slot identifier handed to onResult into a CampaignAnalytics event for the stored
 * campaign, and sends the serialized bytes through the sender's transport. The constructor fixes
 * eventKind, and eventKind alone picks the event type, so one instance always reports the same
 * kind of event. Kind 0 reports an impression.
 */
package app.core;

import com.google.firebase.inappmessaging.CampaignAnalytics;

public final class CampaignEventConsumer implements ValueConsumer2 {
  public final int eventKind;

  public final AnalyticsEventSender sender;

  public final InAppCampaign campaign;

  public CampaignEventConsumer(AnalyticsEventSender sender, InAppCampaign campaign, int i) {
    eventKind = i;
    this.sender = sender;
    this.campaign = campaign;
  }

  @Override
  public void onResult(Object value) {
    switch (eventKind) {
      case 0:
        String slotId = (String) value;
        CampaignEventType eventType = CampaignEventType.IMPRESSION_EVENT_TYPE;
        AnalyticsEventSender sender = this.sender;
        ProtoMessageBase message = sender.buildEvent(campaign, slotId);
        message.copyOnWrite();
        ((CampaignAnalytics) message.instance).setEventType(eventType);
        sender.transport.send(((CampaignAnalytics) message.build()).toByteArray());
        break;
      // Every kind other than 0 ends up here, not just 1, so all such instances report clicks.
      default:
        slotId = (String) value;
        eventType = CampaignEventType.CLICK_EVENT_TYPE;
        sender = this.sender;
        message = sender.buildEvent(campaign, slotId);
        message.copyOnWrite();
        ((CampaignAnalytics) message.instance).setEventType(eventType);
        sender.transport.send(((CampaignAnalytics) message.build()).toByteArray());
    }
  }
}
