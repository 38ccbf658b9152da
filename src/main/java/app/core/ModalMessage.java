/*
 * Immutable modal in-app message of the Firebase MODAL type. It stores title, body, action, image
 * and url, and passes the campaign metadata to the base. equals and hashCode both use exactly
 * these five fields and leave the metadata out. Body, image and action may be null; title and url
 * may not.
 */
package app.core;

import com.google.firebase.inappmessaging.model.MessageType;

public final class ModalMessage extends InAppMessageBase {
   public final MessageAction action;
   public final MessageImage image;
   public final MessageText title;
   public final String url;
   public final MessageText body;

   public ModalMessage(Callback2 campaignMetadata, MessageText title, MessageText body, MessageAction action, MessageImage image, String url) {
      super(campaignMetadata, MessageType.MODAL);
      this.title = title;
      this.body = body;
      this.action = action;
      this.image = image;
      this.url = url;
   }

   @Override
   public MessageAction getAction() {
      return this.action;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ModalMessage)) {
         return false;
      } else {
         ModalMessage modal = (ModalMessage)o;
         // Comparing hashes first lets unequal messages exit early. This is consistent because
         // hashCode is built from the same five fields that equals checks.
         if (this.hashCode() != modal.hashCode()) {
            return false;
         } else if (this.body == null && modal.body != null || this.body != null && !this.body.equals(modal.body)) {
            return false;
         } else if (this.image == null && modal.image != null || this.image != null && !this.image.equals(modal.image)) {
            return false;
         } else if (this.action == null && modal.action != null || this.action != null && !this.action.equals(modal.action)) {
            return false;
         } else if (!this.title.equals(modal.title)) {
            return false;
         } else {
            return this.url.equals(modal.url);
         }
      }
   }

   @Override
   public int hashCode() {
      int bodyHash = this.body != null ? this.body.hashCode() : 0;
      int imageHash = this.image != null ? this.image.hashCode() : 0;
      int actionHash = this.action != null ? this.action.hashCode() : 0;
      // Because the field hashes are summed, the order of the terms does not matter. Each null
      // optional field contributes 0.
      return bodyHash + this.title.hashCode() + imageHash + actionHash + this.url.hashCode();
   }
}
