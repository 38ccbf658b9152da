/*
 * Packs many unrelated roles into one class. The int kind picks the role, and value holds the
 * object that role works on, so each method casts value to the type it needs. Calling a method on
 * a holder of another kind fails at the cast. The int constructor fills value for a few kinds,
 * while the two-argument constructor takes any object. The consent kind 27 is filled by setPurpose
 * and setPurposeFromCode, written by toString and read back by parseConsent. Other methods adapt
 * pager, layout-manager, swipe, video, media-browser, notification and view objects to the
 * implemented interfaces.
 */
package app.core;

import android.app.Activity;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.foundation.pager.PageInfo;
import androidx.compose.foundation.pager.PagerLayoutInfo;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.Remeasurement;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.location.LocationResult;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissInternals;
import com.ixnevia.zigap.ui.notification.NotificationDetailFragment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.Route;

import org.json.JSONException;
import org.json.JSONObject;

public class DelegatingHolder implements PlaybackCallback, EventRecorder, ModelFactory, FetcherFactory, FrameListener, BoundsCallback, ScrollScope, EventDispatch, ViewAction, NotificationFactory {
  /**
   * Selects the role. The int constructor, createBinding, performSwipeDismiss and toString switch
   * on it, and the map and listener-pair constructors fix it at 27 and 26.
   */
  public final int kind;
  /**
   * Role-specific target that each method casts to the type it needs, so its runtime type must
   * match the method being called.
   */
  public Object value;

  // Builds the request path from the method name; a payload, if any, goes into the query string.
  public void writeHeaders(HeaderSet headers, byte[] payload) {
      // The NOOP tracing step runs after the work on success and inside the catch on failure. If
      // it throws there, its error is added as suppressed, so the original throwable is still the
      // one rethrown.
      TaskTracing.start();
      try {
          // For a method whose fullName is "svc.Api/Call", the path becomes "/svc.Api/Call".
          String str = "/" + (String) ((OutboundStream) this.value).method.fullName;
          if (payload != null) {
              ((OutboundStream) this.value).usesQueryPayload = true;
              // The payload bytes are encoded with ByteEncodings.DEFAULT and appended after a "?".
              // A null payload leaves the bare path and the flag untouched.
              str = str + "?" + ByteEncodings.DEFAULT.encode(payload);
          }
          // Headers and path are handed to the stream state while holding its lock, so this start
          // cannot interleave with other code synchronized on the same lock.
          synchronized (((OutboundStream) this.value).state.lock) {
              StreamState.startWithHeaders(((OutboundStream) this.value).state, headers, str);
          }
      } catch (Throwable th) {
          try {
              TaskTracing.NOOP.getClass();
          } catch (Throwable th2) {
              th.addSuppressed(th2);
          }
          throw th;
      }
      TaskTracing.NOOP.getClass();
  }

  /**
   * Kind 11 gets the 24 pattern letters used by formatDate, 12 leaves value null, 17 gets a route
   * set, 20 a source registry and 27 an empty consent map. Every other kind gets a LinkedHashMap.
   */
  public DelegatingHolder(int i) {
    this.kind = i;
    switch (i) {
        case 11:
            // Each letter's position matches the index of its replacement in formatDate's 24-entry
            // array, so order and count must change together with that method.
            this.value = new String[]{"a", "l", "j", "F", "Y", "H", "i", "s", "d", "g", "n", "m", "t", "w", "y", "z", "A", "L", "X", "C", "E", "P", "Q", "R"};
            return;
        case 12:
            return;
        case 17:
            this.value = new LinkedHashSet();
            return;
        case 20:
            this.value = new SourceRegistry(7);
            return;
        case 27:
            this.value = new EnumMap(ConsentType.class);
            return;
        default:
            // (int)(8 / 0.75f + 1.0f) is (int)11.67 = 11, which holds 8 entries under the default
            // 0.75 load factor without a resize.
            this.value = new LinkedHashMap((int) ((8 / 0.75f) + 1.0f));
            return;
    }
  }

  /**
   * Left-pads a single character with "0", so "7" becomes "07". Strings of two or more characters
   * come back unchanged.
   */
  public static String padTwoDigitsAlt(String str) {
      return str.length() < 2 ? "0".concat(str) : str;
  }

  /**
   * Same rule as padTwoDigitsAlt: "9" gives "09" and "12" stays "12".
   */
  public static String padTwoDigits(String str) {
      return str.length() < 2 ? "0".concat(str) : str;
  }

  // Reads the "1"-prefixed form written by toString(); anything else gives an empty holder.
  public static DelegatingHolder parseConsent(String flags) {
      EnumMap<ConsentType, ConsentSource> enumMap = new EnumMap<>(ConsentType.class);
      // With N consent types, at least N+1 characters are needed, and characters after position N
      // are ignored. A null string throws NullPointerException on length().
      if (flags.length() > ConsentType.values().length && flags.charAt(0) == '1') {
          int pos = 1;
          for (ConsentType purpose : ConsentType.values()) {
              int i2 = pos + 1;
              // Each character after the leading '1' maps, in ConsentType order, to the
              // ConsentSource whose code equals it. An unknown character becomes UNSET.
              char flag = flags.charAt(pos);
              ConsentSource status = ConsentSource.UNSET;
              for (ConsentSource s : ConsentSource.values()) {
                  if (s.code == flag) {
                      status = s;
                      break;
                  }
              }
              enumMap.put(purpose, status);
              pos = i2;
          }
          return new DelegatingHolder(enumMap);
      }
      return new DelegatingHolder(27);
  }

  /**
   * Expects value to be the 24-letter array from kind 11, because ko[i] replaces the i-th letter
   * of that array.
   */
  public String formatDate(SolarDate date) {
      String yearShort;
      // Short year: two digits are used as they are, three digits keep only the third ("140" gives
      // "0"), and four or more keep the third and fourth ("1402" gives "02"). A one-digit year
      // makes substring(2, 4) throw.
      if (("" + date.year).length() == 2) {
          yearShort = "" + date.year;
      } else if (("" + date.year).length() == 3) {
          yearShort = ("" + date.year).substring(2, 3);
      } else {
          yearShort = ("" + date.year).substring(2, 4);
      }
      // Hours 0–11 pick the first marker and 12 or later the second. ko[16] uses the same split
      // for the long form.
      String ap = date.hour < 12 ? "ق.ظ" : "ب.ظ";
      String[] ko = new String[24];
      ko[0] = ap;
      ko[1] = date.weekdayNames[SolarDate.dayOfWeek(date)];
      ko[2] = "" + date.day;
      ko[3] = date.monthName();
      ko[4] = "" + date.year;
      ko[5] = padTwoDigitsAlt("" + date.hour);
      ko[6] = padTwoDigitsAlt("" + date.minute);
      ko[7] = padTwoDigitsAlt("" + date.second);
      ko[8] = padTwoDigitsAlt("" + date.day);
      ko[9] = "" + date.valueForG();
      ko[10] = "" + date.month;
      ko[11] = padTwoDigitsAlt("" + date.month);
      // Days in the month: months 1–6 give 31 and 7–11 give 30. Month 12 gives 29 in a common year
      // and 30 in a leap year.
      ko[12] = "" + (date.month == 12 && !date.isLeapYear(date.year) ? 29 : date.month <= 6 ? 31 : 30);
      ko[13] = "" + SolarDate.dayOfWeek(date);
      // Day of the year: the first six months have 31 days, the rest 30.
      StringBuilder stringBuilder = new StringBuilder("");
      // Example: for month 8, day 10, the loop adds 6 × 31 for months 1–6 and 30 for month 7,
      // giving 10 + 186 + 30 = 226.
      int as = date.day;
      int i = 1;
      while (i < date.month) {
          if (i <= 6) {
              as += 31;
          } else {
              as += 30;
          }
          i += 1;
      }
      ko[15] = stringBuilder.append(as).toString();
      ko[16] = date.hour < 12 ? "قبل از ظهر" : "بعد از ظهر";
      ko[17] = date.isLeapYear(date.year) ? "1" : "0";
      // ko[14] is filled after ko[15]; only the index matters, not the order of assignment.
      ko[14] = yearShort;
      ko[18] = date.textForX();
      ko[19] = date.textForC();
      ko[20] = date.textForE();
      ko[21] = date.textForP();
      ko[22] = date.namesForQ[SolarDate.dayOfWeek(date)];
      ko[23] = date.namesForR[SolarDate.dayOfWeek(date)];

      String[] pa = (String[]) this.value;
      // Only "j" and "F" appear in the template, so the result is the day number, a space and the
      // month name, e.g. "10 " followed by monthName() for day 10.
      StringBuilder formattedDate = new StringBuilder("j F");
      // Replacement runs letter by letter over the whole current string, so text inserted for an
      // earlier letter is scanned again for every later letter.
      for (int i2 = 0; i2 < pa.length; i2 += 1) {
          formattedDate = new StringBuilder(formattedDate.toString().replace(pa[i2], ko[i2]));
      }
      return formattedDate.toString();
  }

  /**
   * Kind 16 wraps the held Resources in a resource-id source over the pass-through source. Every
   * other kind returns a source that delegates back to this holder.
   */
  @Override
  public ModelSource createBinding(MapDialogBinding mapDialogBinding) {
    switch (this.kind) {
        case 16:
            return new ResourceIdSource((Resources) this.value, PassThroughSource.INSTANCE);
        default:
            return new DelegateSource(this);
    }
  }

  /**
   * Expects value to be a View or null. With null nothing happens; otherwise the soft keyboard for
   * that view's window token is hidden.
   */
  public void hideKeyboard() {
      View view = (View) this.value;
      if (view != null) {
          ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
  }

  /**
   * This method and the other pager methods below expect value to be a PageScrollState.
   */
  @Override
  public int getCurrentPageIndex() {
    return ((PageScrollState) this.value).firstVisiblePage;
  }

  /**
   * Returns the index of the last entry in the visible-pages list, not the first visible page.
   */
  @Override
  public int getSelectedId() {
    return ((PageInfo) ListUtils.last(((PageScrollState) this.value).getLayoutInfo().getVisiblePagesInfo())).getIndex();
  }

  @Override
  public int getCurrentPage() {
    return ((PageScrollState) this.value).firstVisiblePageOffset;
  }

  /**
   * Uses the decorated right edge plus the right margin. The child's layout params must be
   * MarginLayoutParams or the cast fails.
   */
  @Override
  public int getViewRightWithMargin(View view) {
    return ((RecyclerView.LayoutManager) this.value).getDecoratedRight(view) + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
  }

  @Override
  public int getItemCount() {
    return ((PageScrollState) this.value).getPageCount();
  }

  /**
   * Mirror of the right-edge method: the decorated left edge minus the left margin.
   */
  @Override
  public int getViewLeftWithMargin(View view) {
    return ((RecyclerView.LayoutManager) this.value).getDecoratedLeft(view) - ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
  }

  /**
   * Width minus right padding: a 1080-wide layout with 24 right padding gives 1056.
   */
  @Override
  public int getScrollOffsetRange() {
    RecyclerView.LayoutManager layoutManagerBase = (RecyclerView.LayoutManager) this.value;
    return layoutManagerBase.getWidth() - layoutManagerBase.getPaddingRight();
  }

  /**
   * Searches only the pages currently laid out, and a match returns its real offset.
   */
  @Override
  public float getOffsetForPosition(int position) {
    Object obj;
    PageScrollState pagerState = (PageScrollState) this.value;
    Iterator it = pagerState.getLayoutInfo().getVisiblePagesInfo().iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      if (((PageInfo) obj).getIndex() == position) {
        break;
      }
    }
    // Example estimate: position 5, current page 3, page size 100, spacing 10,
    // pageSizeWithSpacing() 110 and fraction 0.25 give 2 × 110 − 27.5 = 192.5.
    PageInfo page = (PageInfo) obj;
    // Pages that are not laid out get an estimate from the page size, spacing and current scroll fraction.
    return page == null ? (((float) (position - pagerState.currentPage())) * (pagerState.pageSize() + ((PagerLayoutInfo) pagerState.pageLayout.getValue()).getPageSpacing())) - (((MutableFloatState) pagerState.scrollPosition.pageOffsetFraction).getFloatValue() * pagerState.pageSizeWithSpacing()) : page.getOffset();
  }

  @Override
  public int getPaddingEnd() {
    return ((RecyclerView.LayoutManager) this.value).getPaddingLeft();
  }

  @Override
  public View getChildAt(int index) {
    return ((RecyclerView.LayoutManager) this.value).getChildAt(index);
  }

  /**
   * The given callback receives the LocationResult held in value.
   */
  @Override
  public void onLocationResult(Object obj) {
    ((LastLocationCallback) obj).onLocationResult((LocationResult) this.value);
  }

    public SourceRegistry getSource() {
        return (SourceRegistry) this.value;
    }

  /**
   * Moves the pager state straight to a page and offset, bypassing any scroll animation.
   */
  @Override
  public void updateProgress(int index, int offset) {
    PageScrollState pagerState = (PageScrollState) this.value;
    // The pixel offset becomes a fraction of one page plus spacing, so offset 55 with 110 gives
    // 0.5.
    float offset2 = (float) offset / pagerState.pageSizeWithSpacing();
    ScrollPosition position = pagerState.scrollPosition;
    ((Counter) position.currentPage).setIntValue(index);
    ((RangeTracker) position.nearestRange).update(index);
    ((MutableFloatState) position.pageOffsetFraction).setFloatValue(offset2);
    position.lastKey = null;
    Remeasurement remeasureTarget = (Remeasurement) pagerState.remeasurement.getValue();
    // A remeasure is forced only when a Remeasurement is present. Without one, the state changes
    // but no layout pass is requested here.
    if (remeasureTarget != null) {
      remeasureTarget.forceRemeasure();
    }
  }

  /**
   * Each call builds a new fetcher for the URI using the held ContentResolver.
   */
  @Override
  public UriFetcher openContentStream(Uri url) {
    return new ContentUriFetcher(1, url, (ContentResolver) this.value);
  }

  /**
   * Kind 21 dismisses through the held SwipeDismissBehavior. Every other kind treats the view as a
   * ViewPager2 and steps back one page.
   */
  @Override
  public boolean performSwipeDismiss(View view) {
    switch (this.kind) {
        case 21:
      SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.value;
      boolean w = swipeDismissBehavior.canSwipeDismissView(view);
      if (w) {
        // The view moves a full width left when the swipe direction is 0 in right-to-left layout or 1 in
        // left-to-right layout; otherwise it moves right. It is then made transparent, and the
        // dismiss callback runs if one is set.
        int i = view.getLayoutDirection() == 1 ? 1 : 0;
        int i2 = SwipeDismissInternals.swipeDirection(swipeDismissBehavior);
        ViewOffsets.offsetLeftRight(view, (!(i2 == 0 && i != 0) && (i2 != 1 || i != 0)) ? view.getWidth() : -view.getWidth());
        view.setAlpha(0.0f);
        SwipeDismissBehavior.OnDismissListener dismissCallback = SwipeDismissInternals.listener(swipeDismissBehavior);
        if (dismissCallback != null) {
          dismissCallback.onDismiss(view);
        }
      }
      // The return value is the behavior's own verdict; when it is false, the view is left
      // untouched.
      return w;
      default:
          // Moves the pager one page back when user input is enabled.
          int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
          ViewPager2 pager2 = (ViewPager2) ((MapDialogBinding) this.value).viewPager;
          if (pager2.isUserInputEnabled()) {
              pager2.setCurrentItem(currentItem, true);
          }
          // Returns true whether or not the pager actually moved.
          return true;
    }
  }

  /**
   * Chooses a log channel from the target state, then picks the logging call by how many extra
   * parameters there are.
   */
  public void logEventWithParams(int targetState, String eventName, List extraParams, boolean isErrorOccurred, boolean isEnded) {
    // The raw state is turned into an ordinal and mapped through LevelSwitchMap.MAPPING to a level
    // from 1 to 4. Any other result uses the default channel.
    int targetState2 = LevelSwitchMap.MAPPING[EnumSupport.ordinal(targetState)];
    Settings2 settings2 = (Settings2) this.value;
    // Levels 2 and 3 have error and ended variants, and isErrorOccurred wins when both flags are
    // true.
    LogChannel iaudioeventlogger = targetState2 != 1 ? targetState2 != 2 ? targetState2 != 3 ? targetState2 != 4 ? settings2.getLogChannels().defaultLevel : settings2.getLogChannels().fourthLevel : isErrorOccurred ? settings2.getLogChannels().thirdLevelError : isEnded ? settings2.getLogChannels().thirdLevelEnded : settings2.getLogChannels().thirdLevel : isErrorOccurred ? settings2.getLogChannels().secondLevelError : isEnded ? settings2.getLogChannels().secondLevelEnded : settings2.getLogChannels().secondLevel : settings2.getLogChannels().firstLevel;
    // One, two or three parameters use the matching call, each with its own argument order. Zero
    // or more than three parameters log only the event name.
    int size = extraParams.size();
    if (size == 1) {
      iaudioeventlogger.logWithOneArg(extraParams.get(0), eventName);
    } else if (size == 2) {
      iaudioeventlogger.logWithTwoArgs(extraParams.get(0), eventName, extraParams.get(1));
    } else if (size != 3) {
      iaudioeventlogger.log(eventName);
    } else {
      iaudioeventlogger.logWithThreeArgs(eventName, extraParams.get(0), extraParams.get(1), extraParams.get(2));
    }
  }

  @Override
  public void logEvent(EventSink session, String action, Bundle extras) {
    cw0.w(session, "session");
    cw0.w(action, "action");
    cw0.w(extras, "extras");
    ((NotificationFactoryBase) this.value).getClass();
  }

  /**
   * Lets the held factory build the request, then edits the returned notification in place before
   * returning it.
   */
  @Override
  public RequestHandle attachRequest(EventSink session, RequestParams customLayout, RequestHandle actionFactory, NotificationChangedCallback onNotificationChangedCallback) {
    cw0.w(session, "session");
    cw0.w(customLayout, "customLayout");
    cw0.w(actionFactory, "actionFactory");
    cw0.w(onNotificationChangedCallback, "onNotificationChangedCallback");
    RequestHandle r = ((NotificationFactoryBase) this.value).attachRequest(session, customLayout, actionFactory, onNotificationChangedCallback);
    // Makes the notification ongoing and public.
    Notification notification = (Notification) r.notification;
    // Flag bit 2 is Notification.FLAG_ONGOING_EVENT and visibility 1 is VISIBILITY_PUBLIC. OR-ing
    // keeps the flags that are already set.
    notification.flags |= 2;
    notification.visibility = 1;
    return r;
  }

  /**
   * When the renderer has an output surface, this reports it as rendered with the current
   * elapsed-realtime timestamp on the event handler's thread.
   */
  @Override
  public void onEnter() {
    VideoRenderer renderer = (VideoRenderer) this.value;
    Surface surface = renderer.outputSurface;
    if (surface != null) {
      RendererEvents events = renderer.eventDispatcher;
      Handler handler = (Handler) events.handler;
      if (handler != null) {
        handler.post(new SurfaceRenderedTask(events, surface, SystemClock.elapsedRealtime(), 0));
      }
      // The first frame is marked as reported even when no handler exists to post the report.
      renderer.firstFrameReported = true;
    }
  }

  /**
   * Without an output surface, no frame counts are updated.
   */
  @Override
  public void onExit() {
    VideoRenderer renderer = (VideoRenderer) this.value;
    if (renderer.outputSurface != null) {
      renderer.updateFrameCounts(0, 1);
    }
  }

  /**
   * If the fragment has no activity, nothing runs; otherwise the follow-up action is posted to the
   * UI thread.
   */
  @Override
  public void notifyDetailReady() {
      NotificationDetailFragment f = (NotificationDetailFragment) this.value;
      Activity activity = f.getActivity();
      if (activity != null) {
          activity.runOnUiThread(new ActionRunnable(4, f));
      }
  }

  /**
   * Expects value to be a View or null.
   */
  public void requestViewFocus() {
      View view = (View) this.value;
      if (view == null) {
          return;
      }
      View findFocus;
      // Text editors, and any view in edit mode, take focus themselves. Other views rely on
      // whatever the root currently has focused.
      if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
          findFocus = view.getRootView().findFocus();
      } else {
          findFocus = view;
          view.requestFocus();
      }
      // If nothing is focused, the root's content view stands in.
      if (findFocus == null) {
          findFocus = view.getRootView().findViewById(android.R.id.content);
      }
      // The posted action runs only when the chosen view's window has focus.
      if (findFocus == null || !findFocus.hasWindowFocus()) {
          return;
      }
      findFocus.post(new ActionRunnable(15, findFocus));
  }

  // Unmarshals parcelled media items before handing them to the browser result.
  public void sendResult(Object items) {
    boolean z = items instanceof List;
    MediaBrowserService.Result result = (MediaBrowserService.Result) this.value;
    if (z) {
      List list = (List) items;
      List list2 = null;
      if (list != null) {
        list2 = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
          Parcel parcel = (Parcel) it.next();
          // The position is reset to 0 before reading, since a written parcel is left at its end.
          // Each parcel is recycled after use, so the caller must not touch it again.
          parcel.setDataPosition(0);
          list2.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
          parcel.recycle();
        }
      }
      // A null list sends a null result rather than an empty list.
      result.sendResult(list2);
      return;
    }
    if (items instanceof Parcel) {
      Parcel parcel2 = (Parcel) items;
      parcel2.setDataPosition(0);
      result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel2));
      parcel2.recycle();
      return;
    }
    // Any input that is neither a List nor a Parcel sends null.
    result.sendResult(null);
  }

  /**
   * Synchronized on this holder, so removals through this method are serialized. The route set is
   * the one created for kind 17.
   */
  public synchronized void removeRoute(Route route) {
    cw0.w(route, "route");
    ((LinkedHashSet) this.value).remove(route);
  }

  public void setPurpose(ConsentType purposeId, ConsentSource status) {
    ((EnumMap) this.value).put(purposeId, status);
  }

  /**
   * Codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION.
   * Any other code stores UNSET.
   */
  public void setPurposeFromCode(ConsentType purposeId, int purposeCode) {
    ((EnumMap) this.value).put(purposeId, purposeCode == -30 ? ConsentSource.TCF : purposeCode != -20 ? purposeCode != -10 ? purposeCode != 0 ? purposeCode != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION : ConsentSource.API : ConsentSource.MANIFEST : ConsentSource.API);
  }

  /**
   * Only settings_version 3 gets the full parser; any other version logs a warning and falls back
   * to a default-values transform. A missing settings_version makes getInt throw JSONException.
   */
  public SettingsResult parseSettings(JSONObject jsonObject) throws JSONException {
    SettingsJsonParser transform;
    int i = jsonObject.getInt("settings_version");
    if (i != 3) {
      io.sentry.android.core.r.d("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
      transform = new EmptySentinelType(7);
    } else {
      transform = new FeatureDispatcher(4);
    }
    return transform.parseSettings((TimeProvider) this.value, jsonObject);
  }

  @Override
  public String toString() {
    // Kind 27 writes "1" followed by one code per ConsentType in enum order, using UNSET for types
    // missing from the map; this is the form parseConsent reads back. Other kinds use
    // Object.toString.
    switch (this.kind) {
        case 27:
      StringBuilder sb = new StringBuilder("1");
      for (ConsentType purposeId : ConsentType.values()) {
        ConsentSource purpose = (ConsentSource) ((EnumMap) this.value).get(purposeId);
        if (purpose == null) {
          purpose = ConsentSource.UNSET;
        }
        sb.append(purpose.code);
      }
      return sb.toString();
      default:
          return super.toString();
    }
  }

  /**
   * Stores the given object as it is, so its type must fit the methods that will be called for
   * this kind.
   */
  public DelegatingHolder(int i, Object obj) {
    this.kind = i;
    this.value = obj;
  }

  /**
   * putAll copies the entries into a fresh EnumMap, so later changes to the argument don't reach
   * this holder.
   */
  public DelegatingHolder(EnumMap purposeMap) {
    this.kind = 27;
    EnumMap enumMap = new EnumMap(ConsentType.class);
    this.value = enumMap;
    enumMap.putAll(purposeMap);
  }

  /**
   * Holds the listener pair as value under kind 26.
   */
  public DelegatingHolder(ListenerPair listenerPair, ListenerKey listenerKey) {
    this.kind = 26;
    this.value = listenerPair;
  }
}
