/*
 * Collector that routes each emitted value to one ProfileSettingsViewModel result holder, choosing
 * the branch by classId, which is fixed at construction. Most branches wrap the value, or an HTTP
 * response's body, in Success, or turn an unsuccessful status into Failure carrying the status
 * message. Some branches also copy profile settings into AppGlobals, set the refresh flag or start
 * follow-up loading. Branch 12 merges a page of promotions into the view model's accumulated list.
 */
package app.core;

import androidx.lifecycle.ViewModelKt;
import com.ixnevia.zigap.model.contact.ContactsResponse;
import com.ixnevia.zigap.model.deleteall.ResponseDeleteAll;
import com.ixnevia.zigap.model.profile.Profile;
import com.ixnevia.zigap.model.promotion.PromotionItem;
import com.ixnevia.zigap.model.toggle_share.ResponseToggleShare;
import com.ixnevia.zigap.model.tts.ResponseTTS;
import com.ixnevia.zigap.model.usersetting.UserSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ResponseHandler implements FlowCollector2 {
    public final int classId;
    public final ProfileSettingsViewModel viewModel;

    /**
     * Selects branch 12, the promotions merge, whatever the int argument is.
     */
    public ResponseHandler(ProfileSettingsViewModel profileSettingsViewModel, int i) {
        this.classId = 12;
        this.viewModel = profileSettingsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        // Every branch returns UnitValue.INSTANCE without suspending.
        switch (this.classId) {
            case 0:
                HttpResponse updateResponse = (HttpResponse) obj;
                ProfileSettingsViewModel vm = this.viewModel;
                // Only a successful status yields Success(TRUE); otherwise the Failure message is
                // "Error: " followed by the status message.
                if (updateResponse.status.isSuccessful()) {
                    vm._updateResult.setValue(new Success(Boolean.TRUE));
                } else {
                    vm._updateResult.setValue(new Failure(new Exception("Error: " + updateResponse.status.message)));
                }
                return UnitValue.INSTANCE;
            case 1:
                HttpResponse submitResponse = (HttpResponse) obj;
                if (submitResponse.status.isSuccessful()) {
                    this.viewModel._submitResult.setValue(new Success(Boolean.TRUE));
                } else {
                    this.viewModel._submitResult.setValue(new Failure(new Exception("Error: " + submitResponse.status.message)));
                }
                return UnitValue.INSTANCE;
            case 2:
                Boolean bool = (Boolean) obj;
                this.viewModel._languageResult.setValue(new Success(bool));
                return UnitValue.INSTANCE;
            case 3:
                ResponseDeleteAll deleteAllResponse = (ResponseDeleteAll) obj;
                this.viewModel._deleteAllResult.setValue(new Success(deleteAllResponse));
                return UnitValue.INSTANCE;
            case 4:
                ProfileSettingsViewModel vm2 = this.viewModel;
                // This branch does not check the status, only the body. A null body becomes a
                // Failure reading "Empty response from server".
                ContactsResponse contactsResponse = (ContactsResponse) ((HttpResponse) obj).body;
                if (contactsResponse != null) {
                    vm2._contactsResult.setValue(new Success(contactsResponse));
                } else {
                    vm2._contactsResult.setValue(new Failure(new Throwable("Empty response from server")));
                }
                return UnitValue.INSTANCE;
            case 5:
                List promotionList = (List) obj;
                this.viewModel._promotionsResult.setValue(new Success(promotionList));
                return UnitValue.INSTANCE;
            case 6:
                HttpResponse itemsResponse = (HttpResponse) obj;
                if (itemsResponse.status.isSuccessful()) {
                    List items = (List) itemsResponse.body;
                    // A successful response with a null body sets nothing, so observers keep the
                    // previous value.
                    if (items != null) {
                        this.viewModel._itemsResult.setValue(new Success(items));
                    }
                } else {
                    this.viewModel._itemsResult.setValue(new Failure(new Exception("Error: " + itemsResponse.status.message)));
                }
                return UnitValue.INSTANCE;
            case 7:
                ArrayList profileItems = (ArrayList) obj;
                this.viewModel._profileResult.setValue(new Success(profileItems));
                return UnitValue.INSTANCE;
            case 8:
                ProfileSettingsViewModel vm3 = this.viewModel;
                HttpResponse httpResponse = (HttpResponse) obj;
                if (httpResponse.status.isSuccessful()) {
                    ResponseBody responseBody = (ResponseBody) httpResponse.body;
                    // A successful response with no body yields an empty byte array rather than a
                    // Failure.
                    byte[] bytes = responseBody != null ? responseBody.bytes() : new byte[0];
                    vm3._avatarResult.setValue(new Success(bytes));
                } else {
                    vm3._avatarResult.setValue(new Failure(new Exception("Error: " + httpResponse.status.message)));
                }
                return UnitValue.INSTANCE;
            case 9:
                Profile userResponse = (Profile) obj;
                this.viewModel._profileResult.setValue(new Success(userResponse));
                String globalsTag = AppGlobals.TAG;
                // Besides publishing the profile, caches its setting and two flags in AppGlobals,
                // then marks the data for refresh.
                AppGlobals.userSetting = userResponse.getSetting();
                AppGlobals.financeAuthorizationEnabled = userResponse.isFinanceAuthorizationEnabled();
                AppGlobals.biometricEnabled = userResponse.isBiometricEnabled();
                this.viewModel.shouldRefreshData = true;
                return UnitValue.INSTANCE;
            case 10:
                ResponseToggleShare toggleShareResponse = (ResponseToggleShare) obj;
                this.viewModel._privacyResult.setValue(new Success(toggleShareResponse));
                return UnitValue.INSTANCE;
            case 11:
                ResponseTTS responseTTS = (ResponseTTS) obj;
                this.viewModel._ttsResult.setValue(new Success(responseTTS));
                Boolean value = responseTTS.getValue();
                // The cached setting is updated only when the response carries a value and a user
                // setting is already cached.
                if (value != null) {
                    UserSetting userSetting = AppGlobals.userSetting;
                    if (userSetting != null) {
                        userSetting.setTtsAutoPlay(value);
                    }
                }
                return UnitValue.INSTANCE;
            case 12:
                List newItems = (List) obj;
                ProfileSettingsViewModel profileSettingsViewModel = this.viewModel;
                // Clears the loading flag before merging, so a new page request can start.
                profileSettingsViewModel.isLoading = false;
                ArrayList loadedItems = profileSettingsViewModel.promotions;
                // Collects the IDs already loaded. The size hint falls back to 10 when the source
                // is not a collection.
                ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(loadedItems, 10));
                Iterator it = loadedItems.iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(((PromotionItem) it.next()).getId()));
                }
                Set existingIds = CollectionUtils.toSet(arrayList);
                Iterable candidates = newItems;
                // keep only items that are not loaded yet
                Collection freshItems = new ArrayList();
                for (Object element : candidates) {
                    PromotionItem el = (PromotionItem) element;
                    // Drops incoming items whose ID is already loaded, which also guards against a
                    // page being delivered twice.
                    if (!existingIds.contains(Integer.valueOf(el.getId()))) {
                        freshItems.add(element);
                    }
                }
                // Appends at most 10 fresh items, and hasMore is true only for a full page. For
                // example, 25 incoming items with 3 already loaded leave 22 fresh: 10 are added
                // and hasMore is true. With 7 fresh, all 7 are added and hasMore is false.
                List pageItems = CollectionUtils.take(freshItems, 10);
                loadedItems.addAll(pageItems);
                profileSettingsViewModel.hasMore = pageItems.size() >= 10;
                // Publishes the whole accumulated list, not just the new page.
                Success promotionsSuccess = new Success(CollectionUtils.toList(loadedItems));
                profileSettingsViewModel._promotionsResult.setValue(promotionsSuccess);
                return UnitValue.INSTANCE;
            case 13:
                Profile user = (Profile) obj;
                String tag = AppGlobals.TAG;
                // Caches the setting and clears the refresh flag before publishing, then starts
                // loading through launchLoad.
                AppGlobals.userSetting = user.getSetting();
                this.viewModel.shouldRefreshData = false;
                Success profileSuccess = new Success(user);
                this.viewModel._profileResult.setValue(profileSuccess);
                ProfileSettingsViewModel.launchLoad(this.viewModel);
                return UnitValue.INSTANCE;
            case 14:
                HttpResponse confirmResponse = (HttpResponse) obj;
                if (confirmResponse.status.isSuccessful()) {
                    this.viewModel._confirmResult.setValue(new Success(Boolean.TRUE));
                    // A reload is launched in the view model's scope only after a successful
                    // confirmation.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new ReloadTask(this.viewModel, null), 3);
                } else {
                    this.viewModel._confirmResult.setValue(new Failure(new Exception("Error: " + confirmResponse.status.message)));
                }
                return UnitValue.INSTANCE;
            default:
                // Any classId outside 0 to 14 lands here and expects a Boolean.
                Boolean enabled = (Boolean) obj;
                this.viewModel._enabledResult.setValue(new Success(enabled));
                return UnitValue.INSTANCE;
        }
    }

    public ResponseHandler(CoroutineScope2 launch, ProfileSettingsViewModel viewModel) {
        // Selects branch 4; the scope argument is not stored.
        this.classId = 4;
        this.viewModel = viewModel;
    }

    public ResponseHandler(ProfileSettingsViewModel viewModel, int i, byte b) {
        this.classId = i;
        this.viewModel = viewModel;
    }
}
