/*
 * A card-type campaign message holding a title, a body, two images, two actions and a campaign id,
 * with value equality over all of them. The container decoration goes to the superclass together
 * with the CARD type. equals compares hash codes first as a quick rejection and then compares each
 * field.
 */
package app.core;

import com.google.firebase.inappmessaging.model.MessageType;

/** Class representing Card Message model */
public final class CardMessage extends CampaignMessage {

  /**
   * title, image and campaignId are dereferenced by hashCode without null checks, so they must be
   * non-null. body, backgroundImage and both actions may be null.
   */
  public final MessageText title;
  public final MessageText body;
  public final MessageImage image;
  public final MessageImage backgroundImage;
  public final MessageAction primaryAction;
  public final MessageAction secondaryAction;
  public final String campaignId;

  public CardMessage(
      Callback2 containerDecoration,
      MessageText title,
      MessageText body,
      MessageAction primaryAction,
      MessageAction secondaryAction,
      String campaignId,
      MessageImage image,
      MessageImage backgroundImage) {
    super(containerDecoration, MessageType.CARD);
    this.title = title;
    this.body = body;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.campaignId = campaignId;
    this.image = image;
    this.backgroundImage = backgroundImage;
  }

  @Override
  public final MessageAction getPrimaryAction() {
    return primaryAction;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (!(other instanceof CardMessage)) {
      return false;
    }

    CardMessage otherCardMessage = (CardMessage) other;

    // Unequal hash codes prove the messages differ, so this returns early. Equal hashes still go
    // on to the field checks, because the sum in hashCode can collide.
    if (this.hashCode() != otherCardMessage.hashCode()) {
      return false;
    }

    // An optional field fails the match when only one side is null, or when both are set and
    // differ; two nulls match. The required fields then use plain equals.
    return (this.body == null && otherCardMessage.body != null)
            || (this.body != null && !this.body.equals(otherCardMessage.body))
        ? false
        : (this.backgroundImage == null && otherCardMessage.backgroundImage != null)
                || (this.backgroundImage != null
                    && !this.backgroundImage.equals(otherCardMessage.backgroundImage))
            ? false
            : (this.primaryAction == null && otherCardMessage.primaryAction != null)
                    || (this.primaryAction != null
                        && !this.primaryAction.equals(otherCardMessage.primaryAction))
                ? false
                : (this.secondaryAction == null && otherCardMessage.secondaryAction != null)
                        || (this.secondaryAction != null
                            && !this.secondaryAction.equals(otherCardMessage.secondaryAction))
                    ? false
                    : this.title.equals(otherCardMessage.title)
                            && this.image.equals(otherCardMessage.image)
                            && this.campaignId.equals(otherCardMessage.campaignId)
                        ? true
                        : false;
  }

  @Override
  public final int hashCode() {
    // Sums the field hashes and counts each null optional field as 0. Example: body 3, no
    // background image, primary action 4, no secondary action, title 10, campaignId 20 and image 5
    // give 42.
    MessageText body = this.body;
    int hashcode1 = 0;
    int hashcode2 = body != null ? body.hashCode() : 0;
    MessageImage backgroundImage = this.backgroundImage;
    int hashcode3 = backgroundImage != null ? backgroundImage.hashCode() : 0;
    MessageAction primayActionHashcode = primaryAction;
    int hashcode4 = primayActionHashcode != null ? primayActionHashcode.hashCode() : 0;
    MessageAction seconddayActionHashcode = secondaryAction;
    if (seconddayActionHashcode != null) {
      hashcode1 = seconddayActionHashcode.hashCode();
    }
    return hashcode2 + hashcode3 + hashcode4 + hashcode1 + title.hashCode() + campaignId.hashCode()
        + image.hashCode();
  }
}
