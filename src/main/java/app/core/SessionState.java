/*
 * Carries a media session's connection state and converts it to and from a Bundle. Every field
 * sits under a one-character key; fromBundle reads them back, using empty defaults for absent
 * lists and bundles, and toBundle writes them, choosing where one list goes by its
 * interfaceVersion argument. A binder from the same process short-circuits parsing by returning
 * the state object it holds.
 */
package app.core;

import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SessionState {
	public static final String versionKey;
	public static final String binderKey;
	public static final String sessionActivityKey;
	public static final String customLayoutKey;
	public static final String playerCommandsKey;
	public static final String sessionCommandsKey;
	public static final String sessionExtrasKey;
	public static final String playerStateKey;
	public static final String availablePlayerStateKey;
	public static final String sessionExtrasBundleKey;
	public static final String libraryExtrasKey;
	public static final String layoutKey;
	public static final String interfaceVersionKey;
	public static final String sessionBinderKey;
	public static final String tokenKey;

	static{
		int buildVersion=BuildVersion.version;
		// Radix 36 maps 0–9 to digits and 10–14 to a–e, so sessionBinderKey is "a" and
		// playerCommandsKey is "e"; each of the 15 values 0–14 is used once, so no two keys
		// collide.
		versionKey=Integer.toString(0, 36);
		binderKey=Integer.toString(1, 36);
		sessionActivityKey=Integer.toString(2, 36);
		customLayoutKey=Integer.toString(9, 36);
		playerCommandsKey=Integer.toString(14, 36);
		sessionCommandsKey=Integer.toString(13, 36);
		sessionExtrasKey=Integer.toString(3, 36);
		playerStateKey=Integer.toString(4, 36);
		availablePlayerStateKey=Integer.toString(5, 36);
		sessionExtrasBundleKey=Integer.toString(6, 36);
		libraryExtrasKey=Integer.toString(11, 36);
		layoutKey=Integer.toString(7, 36);
		interfaceVersionKey=Integer.toString(8, 36);
		sessionBinderKey=Integer.toString(10, 36);
		tokenKey=Integer.toString(12, 36);
	}
	public final int libraryVersion;
	public final int sessionInterfaceVersion;
	public final RemoteParcel sessionInterface;  
	public final PendingIntent sessionActivity;
	public final PlayerCommands playerCommands;
	public final PlayerCommands availablePlayerCommands;
	public final RequestParams customLayout;
	public final RequestParams availableSessionCommands;
	public final RequestParams playerCommandButtons;
	public final SessionCommands sessionCommands;
	public final Bundle sessionExtras;
	public final Bundle libraryExtras;
	public final PlaybackStateHolder playbackState;
	public final MediaSession.Token sessionToken;
	public SessionState(int libraryVersion, int sessionInterfaceVersion, RemoteParcel sessionInterface, PendingIntent sessionActivity, RequestParams customLayout, RequestParams availableSessionCommands, RequestParams playerCommandButtons, SessionCommands sessionCommands, PlayerCommands playerCommands, PlayerCommands availablePlayerCommands, Bundle sessionExtras, Bundle libraryExtras, PlaybackStateHolder playbackState, MediaSession.Token sessionToken){
		super();
		this.libraryVersion=libraryVersion;
		this.sessionInterfaceVersion=sessionInterfaceVersion;
		this.sessionInterface=sessionInterface;
		this.sessionActivity=sessionActivity;
		this.customLayout=customLayout;
		this.availableSessionCommands=availableSessionCommands;
		this.playerCommandButtons=playerCommandButtons;
		this.sessionCommands=sessionCommands;
		this.playerCommands=playerCommands;
		this.availablePlayerCommands=availablePlayerCommands;
		this.sessionExtras=sessionExtras;
		this.libraryExtras=libraryExtras;
		this.playbackState=playbackState;
		this.sessionToken=sessionToken;
	}

	public static SessionState fromBundle(Bundle bundle){
		final RemoteParcel remoteParcel;
		PlayerCommands playerCommands;
		String key;
		int libraryVersion;
		Bundle bundle2;
		IInterface localInterface;
		IBinder binder=bundle.getBinder(sessionBinderKey);
		// In-process connections carry the state object itself.
		if(binder instanceof LocalBinder){
			// The held object is returned directly, and no other key is read.
			return((LocalBinder)binder).service;
		}
		key=versionKey;
		// Absent version ints read as 0.
		libraryVersion=bundle.getInt(key, 0);
		int interfaceVersion=bundle.getInt(interfaceVersionKey, 0);
		IBinder binder2=bundle.getBinder(binderKey);
		// Unlike the other top-level entries, a missing binder under binderKey throws
		// NullPointerException instead of taking a default.
		Objects.requireNonNull(binder2);
		IBinder binder3=(IBinder)binder2;
		PendingIntent pendingIntent=(PendingIntent)bundle.getParcelable(sessionActivityKey);
		List<Bundle> arrayList=bundle.getParcelableArrayList(customLayoutKey);
		RegularRequestParams immutableList;
		if(arrayList!=null){
			ListBuilder builder=RequestParams.builder();
			for(int i=0; i<arrayList.size(); ++i){
				bundle2=arrayList.get(i);
				Objects.requireNonNull(bundle2);
				// Each element is decoded with interfaceVersion, so the version must be read
				// before any list.
				builder.add(CommandInfo.fromBundle(interfaceVersion, bundle2));
			}
			immutableList=builder.build();
		}
		else{
			ListSeed emptySeed=RequestParams.EMPTY;
			immutableList=RegularRequestParams.EMPTY;
		}
		// Lists go to fields by constructor position, not by key name: playerCommandsKey ("e")
		// fills availableSessionCommands and sessionCommandsKey ("d") fills playerCommandButtons.
		arrayList=bundle.getParcelableArrayList(playerCommandsKey);
		RegularRequestParams immutableList2;
		if(arrayList!=null){
			ListBuilder builder2=RequestParams.builder();
			for(int j=0; j<arrayList.size(); ++j){
				bundle2=arrayList.get(j);
				Objects.requireNonNull(bundle2);
				builder2.add(CommandInfo.fromBundle(interfaceVersion, bundle2));
			}
			immutableList2=builder2.build();
		}
		else{
			ListSeed emptySeed2=RequestParams.EMPTY;
			immutableList2=RegularRequestParams.EMPTY;
		}
		arrayList=bundle.getParcelableArrayList(sessionCommandsKey);
		RegularRequestParams immutableList4;
		if(arrayList!=null){
			ListBuilder builder3=RequestParams.builder();
			for(int k=0; k<arrayList.size(); ++k){
				bundle2=arrayList.get(k);
				Objects.requireNonNull(bundle2);
				builder3.add(CommandInfo.fromBundle(interfaceVersion, bundle2));
			}
			immutableList4=builder3.build();
		}
		else{
			ListSeed emptySeed3=RequestParams.EMPTY;
			immutableList4=RegularRequestParams.EMPTY;
		}
		bundle2=bundle.getBundle(sessionExtrasKey);
		// sessionExtrasKey ("3") holds the session commands; absent means SessionCommands.EMPTY.
		SessionCommands sessionCommands=bundle2==null ? SessionCommands.EMPTY : SessionCommands.fromBundle(bundle2);
		bundle2=bundle.getBundle(availablePlayerStateKey);
		// availablePlayerStateKey ("5") fills availablePlayerCommands and playerStateKey ("4")
		// fills playerCommands, each defaulting to PlayerCommands.EMPTY.
		PlayerCommands playerCommands2=bundle2==null ? PlayerCommands.EMPTY : PlayerCommands.fromBundle(bundle2);
		bundle2=bundle.getBundle(playerStateKey);
		playerCommands=bundle2==null ? PlayerCommands.EMPTY : PlayerCommands.fromBundle(bundle2);
		Bundle extras=bundle.getBundle(sessionExtrasBundleKey);
		Bundle bundle4=bundle.getBundle(libraryExtrasKey);
		bundle2=bundle.getBundle(layoutKey);
		// layoutKey ("7") holds the playback state, decoded with interfaceVersion like the command
		// lists.
		PlaybackStateHolder playbackState=
			bundle2==null ? PlaybackStateHolder.EMPTY : PlaybackStateHolder.fromBundle(interfaceVersion, bundle2);
		// The token may be null here; toBundle writes it only when present.
		MediaSession.Token token=(MediaSession.Token)bundle.getParcelable(tokenKey);
		int dispatcherId=Dispatcher.id;

        // If the binder is local and already implements RemoteParcel it is used as is; otherwise,
        // as for a binder from another process, a proxy wraps the raw binder.
        localInterface=binder3.queryLocalInterface("androidx.media3.session.IMediaSession");
		if(localInterface!=null
				&& localInterface instanceof RemoteParcel){
			remoteParcel=(RemoteParcel)localInterface;
		}
		else{
			RemoteParcelProxy proxy=new RemoteParcelProxy();
			remoteParcel=proxy;
			proxy.binder=binder3;
		}
		SessionState session;
		// Absent extras bundles become Bundle.EMPTY, so both extras fields are non-null after
		// fromBundle.
		session=new SessionState(
				libraryVersion,
				interfaceVersion,
				remoteParcel,
				pendingIntent,
				immutableList,
				immutableList2,
				immutableList4,
				sessionCommands,
				playerCommands,
				playerCommands2,
				extras==null ? Bundle.EMPTY : extras,
				bundle4==null ? Bundle.EMPTY : bundle4,
				playbackState,
				token);
		return session;
	}

	/**
	 * Writes the same keys fromBundle reads. Empty command lists are left out instead of written
	 * empty; fromBundle turns a missing list back into EMPTY, so emptiness survives the round
	 * trip.
	 */
	public final Bundle toBundle(int interfaceVersion){
		Bundle bundle=new Bundle();
		Iterator iterator;
		bundle.putInt(versionKey, this.libraryVersion);
        bundle.putBinder(binderKey, this.sessionInterface.asBinder());
		bundle.putParcelable(sessionActivityKey, this.sessionActivity);
		if(!this.customLayout.isEmpty()){
			ArrayList list=new ArrayList(this.customLayout.size());
			iterator=this.customLayout.iterator();
			while(iterator.hasNext()){
				list.add(((CommandInfo)iterator.next()).toBundle());
			}
			bundle.putParcelableArrayList(customLayoutKey, list);
		}
		if(!this.availableSessionCommands.isEmpty()){
			// Older controllers read these from the custom layout key.
			if(interfaceVersion>=7){
				// From version 7 on, these go where fromBundle reads availableSessionCommands;
				// below 7 they are put under customLayoutKey after the custom layout, taking that
				// key's place.
				ArrayList list=new ArrayList(this.availableSessionCommands.size());
				iterator=this.availableSessionCommands.iterator();
				while(iterator.hasNext()){
					list.add(((CommandInfo)iterator.next()).toBundle());
				}
				bundle.putParcelableArrayList(playerCommandsKey, list);
			}
			else{
				ArrayList list=new ArrayList(this.availableSessionCommands.size());
				iterator=this.availableSessionCommands.iterator();
				while(iterator.hasNext()){
					list.add(((CommandInfo)iterator.next()).toBundle());
				}
				bundle.putParcelableArrayList(customLayoutKey, list);
			}
		}
		if(!this.playerCommandButtons.isEmpty()){
			ArrayList list=new ArrayList(this.playerCommandButtons.size());
			iterator=this.playerCommandButtons.iterator();
			while(iterator.hasNext()){
				list.add(((CommandInfo)iterator.next()).toBundle());
			}
			bundle.putParcelableArrayList(sessionCommandsKey, list);
		}
		// Session commands are always written, even when empty, as a bundle holding one list under
		// SessionCommands.COMMANDS_KEY; fromBundle reads that bundle back through
		// SessionCommands.fromBundle.
		Bundle commandsBundle=new Bundle();
		ArrayList commandList=new ArrayList();
		Iterator commandIterator=this.sessionCommands.commands.unmodifiableIterator();
		while(commandIterator.hasNext()){
			commandList.add(((SessionCommand)commandIterator.next()).toBundle());
		}
		commandsBundle.putParcelableArrayList(SessionCommands.COMMANDS_KEY, commandList);
		bundle.putBundle(sessionExtrasKey, commandsBundle);
		bundle.putBundle(playerStateKey, this.playerCommands.toBundle());
		bundle.putBundle(availablePlayerStateKey, this.availablePlayerCommands.toBundle());
		bundle.putBundle(sessionExtrasBundleKey, this.sessionExtras);
		bundle.putBundle(libraryExtrasKey, this.libraryExtras);
		// The playback state is written with commands from CommandUtils.intersect of the player
		// and available command sets, not with the fields as stored.
		PlayerCommands intersected=CommandUtils.intersect(
				this.playerCommands,
				this.availablePlayerCommands);
		bundle
		.putBundle(
				layoutKey,
				this.playbackState.withCommands(intersected, false, false).toBundle(interfaceVersion));
		// interfaceVersionKey carries the state's own sessionInterfaceVersion, not the
		// interfaceVersion argument used to shape the bundle.
		bundle.putInt(interfaceVersionKey, this.sessionInterfaceVersion);
		MediaSession.Token token=this.sessionToken;
		if(token!=null){
			bundle.putParcelable(tokenKey, token);
		}
		return bundle;
	}
}
