/*
 * Holds one campaign's thick content. apply returns that content whatever its input is, and
 * onResult reads the campaign name from whichever payload the content carries.
 */
package app.core;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

public final class CampaignContentHandler implements Mapper, ResultCallback4 {

  /** The campaign content handed on. */
  public final CampaignProto$ThickContent content;

  public CampaignContentHandler(CampaignProto$ThickContent content) {
    this.content = content;
  }

  @Override
  public void onResult(Object windowFilter) {
    CampaignProto$ThickContent thickContent = content;
    // Only vanilla and experimental payloads are read. Any other payload case falls through with
    // nothing done, and the window filter argument is not consulted.
    if (thickContent.getPayloadCase().equals(ContentPayloadCase.VANILLA_PAYLOAD)) {
      thickContent.getVanillaPayload().getCampaignName();
    } else if (thickContent.getPayloadCase().equals(ContentPayloadCase.EXPERIMENTAL_PAYLOAD)) {
      thickContent.getExperimentalPayload().getCampaignName();
    }
  }

  @Override
  public Object apply(Object ignored) {
    return this.content;
  }
}
