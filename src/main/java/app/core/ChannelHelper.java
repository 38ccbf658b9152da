/*
 * Gives a load balancer the owning channel's logger, scheduled executor and synchronization
 * context. It also routes state updates, subchannel creation and shutdown back into that
 * ChannelCore. The mutating calls must already run inside the channel's sync context. They assert
 * this, then queue their work on the same context instead of applying it inline.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ChannelHelper extends BalancerHelper {
	public MultiHolder picker;
	public final ChannelCore channel;

	public ChannelHelper(ChannelCore channelCore) {
		this.channel = channelCore;
	}

	@Override
	public final void updateBalancingState(ConnectionState connectionState, ChannelPicker channelPicker) {
		ChannelCore channelCore = this.channel;
		channelCore.syncContext.assertInContext();
		Guards.checkNotNull(connectionState, "newState");
		Guards.checkNotNull(channelPicker, "newPicker");
		// The update is queued as a task, not applied directly, so it runs after work already
		// waiting in the sync context.
		channelCore.syncContext.execute(new BalancingUpdate(this, channelPicker, connectionState, 10));
	}

	@Override
	public final SubchannelBase createSubchannel(SubchannelArgs subchannelArgs) {
		ChannelCore channelCore = this.channel;
		channelCore.syncContext.assertInContext();
		// Refuses to create subchannels once the channel has started terminating. The check throws
		// with this message rather than returning null.
		Guards.checkState("Channel is being terminated", !channelCore.terminating);
		return new ManagedSubchannel(channelCore, subchannelArgs);
	}

	@Override
	public final ChannelLog getChannelLogger() {
		return this.channel.channelLogger;
	}

	@Override
	public final ScheduledExecutorService getScheduledExecutor() {
		return this.channel.scheduledExecutor;
	}

	@Override
	public final SyncContext getSynchronizationContext() {
		return this.channel.syncContext;
	}

	@Override
	public final void shutdown() {
		ChannelCore channelCore = this.channel;
		channelCore.syncContext.assertInContext();
		// Shutdown is also queued on the sync context, ordered after any earlier balancing
		// updates.
		channelCore.syncContext.execute(new Action(28, this));
	}
}
