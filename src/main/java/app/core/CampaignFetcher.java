/*
 * Serves two unrelated call paths through the same five Object fields, so which method works
 * depends on which constructor built the instance. apply expects the repository constructor: it
 * turns a FetchEligibleCampaignsResponse's message list into an operator chain that maps each
 * message through the repository, passes a CampaignIdFilter built from campaignId, runs the stored
 * mapper, impression recorder and fallback source in that order, buffers the result, and wraps it
 * with a new ImpressionRecorder. get expects the SDK constructor and passes the five stored values
 * to f$a.a.
 */
package app.core;

import android.content.Context;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.f$a;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import java.util.List;

import org.json.JSONException;

public final class CampaignFetcher implements Mapper, com.adivery.sdk.w2 {
    /**
     * Holds a CampaignRepository or an SDK object depending on the constructor; like the other
     * Object fields it is cast back at use, and the casts in apply and get assume the matching
     * constructor was used.
     */
    public final Object dataSource;
    public final String campaignId;
    public final Object triggerSource;
    public final Object dismissSource;
    public final Object fallbackSource;

    public CampaignFetcher(CampaignRepository repository, String campaignId, MessageMapper mapper, ImpressionRecorder impressionRecorder, FallbackSource fallbackSource) {
        this.dataSource = repository;
        this.campaignId = campaignId;
        this.triggerSource = mapper;
        this.dismissSource = impressionRecorder;
        this.fallbackSource = fallbackSource;
    }

    public CampaignFetcher(com.adivery.sdk.f sdk, AdiveryCallback adiveryCallback, f$a listener, Context context, String campaignId) {
        this.dataSource = sdk;
        this.triggerSource = adiveryCallback;
        this.dismissSource = listener;
        this.fallbackSource = context;
        this.campaignId = campaignId;
    }

    @Override
    public Object apply(Object object) {
        FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) object;
        CampaignRepository repository = (CampaignRepository) this.dataSource;
        List<CampaignProto$ThickContent> messages = response.getMessagesList();
        int bufferSize = FlowDefaults.bufferSize;
        // The message list is checked with Preconditions2.requireNonNull before any operator is
        // built.
        Preconditions2.requireNonNull(messages, "source is null");
        SourceEmitter sourceEmitter = new SourceEmitter(1, (List) messages);
        MessageMapper messageMapper = new MessageMapper(repository, 2);
        ConcatOperator concatOperator1 = new ConcatOperator(sourceEmitter, messageMapper, 0);
        String campaignId = this.campaignId;
        CampaignIdFilter campaignIdFilter = new CampaignIdFilter(campaignId);
        ConcatOperator concatOperator = new ConcatOperator(concatOperator1, campaignIdFilter, 0);
        // The three stored collaborators are chained in the fixed order mapper, impression
        // recorder, fallback source, each cast to Mapper.
        Mapper mapper = (Mapper) this.triggerSource;
        ChainedOperator cp = concatOperator.chain(mapper);
        Mapper impressionRecorder = (Mapper) this.dismissSource;
        ChainedOperator cp2 = cp.chain(impressionRecorder);
        Mapper fallbackSource = (Mapper) this.fallbackSource;
        ChainedOperator cp3 = cp2.chain(fallbackSource);
        BufferConfig bufferConfig = new BufferConfig(15);
        ConcatOperator concatOperator2 = new ConcatOperator(cp3, IdentityFunction.INSTANCE, 2);
        Canvas3 prefetchMapper = new Canvas3(27, bufferConfig);
        ConcatOperator concatOperator3 = new ConcatOperator(concatOperator2, prefetchMapper, 1);
        int prefetch = FlowDefaults.bufferSize;
        // The prefetch size comes from FlowDefaults.bufferSize and goes through
        // Preconditions2.verifyPositive before BufferedFlow receives it.
        Preconditions2.verifyPositive(prefetch, "bufferSize");
        BufferedFlow bufferedFlow = new BufferedFlow(concatOperator3, prefetch);
        FlowSubscriber subscriber = new FlowSubscriber(bufferedFlow);
        ImpressionRecorder impressionRecorder2 = new ImpressionRecorder(repository, campaignId, 0);
        // The subscriber is paired with a fresh ImpressionRecorder for the same repository and
        // campaignId.
        return new ConditionalFlow(subscriber, impressionRecorder2, 0);
    }

    @Override
    public Object get() throws JSONException {
        return f$a.a((com.adivery.sdk.f) this.dataSource, (AdiveryCallback) this.triggerSource, (f$a) this.dismissSource, (Context) this.fallbackSource, this.campaignId);
    }
}
