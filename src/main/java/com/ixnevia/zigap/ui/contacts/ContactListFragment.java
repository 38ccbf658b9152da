/*
 * Runs a contact list screen. It inflates and checks its layout, fills a RecyclerView from a
 * paging adapter followed by a load-state footer, and wires search, add, delete, update, call and
 * permission controls to fragment-bound callbacks. onCreateView builds the binding. onViewCreated
 * then starts the first fetch and attaches the listeners, so all binding and adapter access
 * assumes that order. Searches and back-stack reloads both go through fetchContacts, which starts
 * a coroutine in the fragment's lifecycle scope. A call whose permission is missing parks its
 * number in pendingPhoneNumber until the permission result callback either dials it or shows a
 * toast, and then clears it.
 */
package com.ixnevia.zigap.ui.contacts;

import app.core.ER;
import app.core.LambdaDispatcher;
import kotlin.jvm.functions.Function0;
import app.core.cw0;
import app.core.er1;
import app.core.pt;
import app.core.sI0;
import app.core.zC0;

import app.core.ActivityResultCallbackWrapper;
import app.core.AppGlobalState;
import app.core.AppState;
import app.core.AppUtils;
import app.core.BackStackChangedListenerWrapper;
import app.core.BaseFragment2;
import app.core.CheckedChangeDispatcher;
import app.core.ContactDeleteObserver;
import app.core.ContactListAction;
import app.core.ContactListCompanion;
import app.core.ContactListFunction;
import app.core.ContactsAdapter;
import app.core.ContactsPermissionRequester;
import app.core.ContactsSyncManager;
import app.core.ChargeViewModelProvider;
import app.core.DialogDismissListener2;
import app.core.EditorActionListenerWrapper;
import app.core.FetchContactsCoroutine;
import app.core.FragmentContactListBinding;
import app.core.KClassRef;
import app.core.TrackListAdapter;
import app.core.MusicPlayerUtils;
import app.core.PagingAdapterBase;
import app.core.RationaleAcceptListener;
import app.core.RecyclerAdapterBase;
import app.core.RefreshContactsCoroutine;
import app.core.RequestPermissionContract;
import app.core.SearchTextWatcher;
import app.core.ToastHelper;
import app.core.ViewClickListenerWrapper;
import app.core.ViewModelStoreLambda;
import app.core.ViewModelStoreSupplier;
import app.core.ValueHolder3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.language.Language;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.ComposeContentLambda;
import unnamed.DelegatingLambda;

/**
 * Hilt-enabled fragment. contactListAdapter and storeContact are public with setters and must be
 * assigned before onViewCreated, because their getters never hand back null.
 */
@AndroidEntryPoint
public final class ContactListFragment extends BaseFragment2 {
    /**
     * Read through getValue() by getContactViewModel. It is built in the constructor from the
     * model class and three producers that all wrap the same activityVmOwner holder.
     */
    private final ValueHolder3 contactViewModelDelegate;
    /**
     * Assigned only in onCreateView. Every other method that touches views checks it first and
     * ends in throw null when it is unset, so none of them can run usefully before the view
     * exists.
     */
    public FragmentContactListBinding binding;
    public ContactsAdapter contactListAdapter;
    /**
     * Exposed through getStoreContact, which, like getContactListAdapter, does not return normally
     * while the field is null.
     */
    public ContactsSyncManager storeContact;

    /**
     * Number waiting on the CALL_PHONE request. checkPermissionAndCall sets it only when the
     * permission is missing, and onCallPermissionResult clears it whatever the outcome. A second
     * request made before the result arrives overwrites it, so only the latest number can be
     * dialed.
     */
    private String pendingPhoneNumber;

    /**
     * Kept so onDestroyView removes exactly the instance that setBackStackListener registered. It
     * is null whenever no listener is registered.
     */
    private BackStackChangedListenerWrapper backStackListener;

    /**
     * Registered in the constructor because activity result registration must happen before the
     * fragment is created. Launching it with the CALL_PHONE permission string starts the request.
     */
    private final ActivityResultLauncher requestPermissionLauncher;

    public static final ContactListCompanion Companion = new ContactListCompanion();

    public ContactListFragment() {
        // The view-model delegate is assembled in the constructor so it exists before any
        // lifecycle callback. The store, factory and extras producers all take activityVmOwner, so
        // they resolve against one shared owner.
        ViewModelStoreSupplier outerStoreSupplier = new ViewModelStoreSupplier(this, 24);
        ValueHolder3 activityVmOwner = MusicPlayerUtils.createSpec(zC0.NONE, new DelegatingLambda(outerStoreSupplier, 10));

        KClassRef modelClass = er1.a(ContactViewModel.class);

        ViewModelStoreLambda vmStoreProducer = new ViewModelStoreLambda(activityVmOwner, 8);
        ViewModelStoreLambda vmFactoryProducer = new ViewModelStoreLambda(activityVmOwner, 9);

        ChargeViewModelProvider extrasProducer = new ChargeViewModelProvider(this, activityVmOwner, 4);

        this.contactViewModelDelegate = new pt(modelClass, vmStoreProducer, extrasProducer, vmFactoryProducer);

        // The permission result is delivered to a callback wrapper bound to this fragment. The
        // launcher is kept in a final field so every checkPermissionAndCall reuses the same
        // registration.
        ActivityResultLauncher l = this.registerForActivityResult(new RequestPermissionContract(3), new ActivityResultCallbackWrapper(3, this));
        cw0.v(l, "registerForActivityResult(...)");
        this.requestPermissionLauncher = l;
    }

    /**
     * Hooks the toolbar back arrow to a fragment-bound click wrapper.
     */
    private final void bindBackPress() {
        ViewClickListenerWrapper backClickListener = new ViewClickListenerWrapper(0, this);
        FragmentContactListBinding binding = this.binding;
        if (binding == null) {
            cw0.n0("binding");
            throw null;
        }
        binding.btnBackListContacts.setOnClickListener(backClickListener);
    }


    /**
     * Listens on the access switch. Changes made in code also reach the listener, which is why
     * onPermissionSwitchChanged filters on isPressed.
     */
    private final void bindSwitchPermissionView() {
        CheckedChangeDispatcher checkedChangeListener = new CheckedChangeDispatcher(3, this);

        FragmentContactListBinding binding = this.binding;
        if (binding == null) {
            cw0.n0("binding");
            throw null;
        }
        binding.switchBtnAccessContact.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Dials at once when the permission check returns zero. Otherwise it parks the number and
     * requests CALL_PHONE, leaving onCallPermissionResult to finish. Example: with the permission
     * granted, "123" goes straight to makeCall; without it, "123" waits in pendingPhoneNumber
     * while the system prompt is shown.
     */
    public final void checkPermissionAndCall(String number) {
        boolean granted = ER.k(this.requireContext(), "android.permission.CALL_PHONE") == 0;
        if (granted) {
            this.makeCall(number);
        } else {
            // Stored before launching so the result callback can find the number it must dial.
            this.pendingPhoneNumber = number;
            this.requestPermissionLauncher.launch("android.permission.CALL_PHONE");
        }
    }

    private final void clickInAddContact() {

        ViewClickListenerWrapper addClickListener = new ViewClickListenerWrapper(1, this);
        FragmentContactListBinding binding = this.binding;
        if (binding == null) {
            cw0.n0("binding");
            throw null;
        }
        binding.btnAddContacts.setOnClickListener(addClickListener);
    }

    /**
     * Assigns the adapter's onSelectionChanged field, replacing any earlier value rather than
     * adding a second callback.
     */
    private final void clickInItemAdapter() {
        ContactsAdapter adapter= this.getContactListAdapter();
        ComposeContentLambda itemClickListener = new ComposeContentLambda(11, this);
        adapter.getClass();
        adapter.onSelectionChanged = itemClickListener;
    }

    /**
     * Attaches one editor-action listener and two text watchers to the same search field. Both
     * watchers stay for the view's lifetime and run on every text change, in the order they were
     * added.
     */
    private final void clickInSearch() {

        EditorActionListenerWrapper editorActionListener = new EditorActionListenerWrapper(this, 1);
        FragmentContactListBinding binding = this.binding;
        if (binding == null) {
            cw0.n0("binding");
            throw null;
        }
        binding.searchEdtContacts.setOnEditorActionListener(editorActionListener);

        SearchTextWatcher firstTextWatcher = new SearchTextWatcher(0, this);
        FragmentContactListBinding currentBinding = this.binding;
        if (currentBinding == null) {
            cw0.n0("binding");
            throw null;
        }
        TextView textView = currentBinding.searchEdtContacts;
        cw0.v(
                textView, "searchEdtContacts"
        );
        textView.addTextChangedListener(firstTextWatcher);

        SearchTextWatcher secondTextWatcher = new SearchTextWatcher(1, this);
        FragmentContactListBinding latestBinding = this.binding;
        if (latestBinding == null) {
            cw0.n0("binding");
            throw null;
        }
        latestBinding.searchEdtContacts.addTextChangedListener(secondTextWatcher);
    }

    /**
     * The imgLoading view serves as the update trigger on this screen. Its click wrapper receives
     * this fragment.
     */
    private final void clickInUpdateContact() {

        ViewClickListenerWrapper updateClickListener = new ViewClickListenerWrapper(2, this);
        FragmentContactListBinding binding = this.binding;
        if (binding == null) {
            cw0.n0("binding");
            throw null;
        }
        binding.imgLoading.setOnClickListener(updateClickListener);
    }

    /**
     * Hides the soft keyboard using the focused view's window token. With no focused view, or if
     * the service is not an InputMethodManager, it does nothing.
     */
    private final void closeKeyboard() {
        View currentFocusedView = this.requireActivity().getCurrentFocus();

        if (currentFocusedView != null) {
            // Get the InputMethodManager service
            Object systemService = this.requireActivity().getSystemService("input_method");
            InputMethodManager inputMethodManager = null;

            if (systemService instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) systemService;
            }

            if (inputMethodManager != null) {
                IBinder windowToken = currentFocusedView.getWindowToken();
                // Flag 0 places no restriction, so the keyboard is hidden even if it was opened
                // explicitly.
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    /**
     * Public entry point for loading. It starts FetchContactsCoroutine with the query in the
     * fragment's lifecycle scope, so the work stops when that lifecycle is destroyed. The initial
     * load and back-stack reloads pass null, and performSearch passes the typed non-empty text.
     * Each call starts a new coroutine without cancelling earlier ones here.
     */
    public final void fetchContacts(String query) {
        AppUtils.startCoroutine(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                new FetchContactsCoroutine(this, query, null),
                3
        );
    }

    /**
     * Goes through the delegate on every call. The cast holds because the constructor builds the
     * delegate for ContactViewModel.
     */
    public final ContactViewModel getContactViewModel() {
        return (ContactViewModel) this.contactViewModelDelegate.getValue();
    }

    /**
     * Assigns the adapter's onDeleteClicked field. As with the other adapter callbacks, this
     * replaces any previous value.
     */
    private final void handleActionMenu() {
        ContactsAdapter adapter= this.getContactListAdapter();
        ContactListFunction actionMenuListener = new ContactListFunction(0, this);
        adapter.getClass();
        adapter.onDeleteClicked = actionMenuListener;
    }

    /**
     * Assigns the adapter's onItemClick field to a fragment-bound function. That field is separate
     * from onSelectionChanged and onDeleteClicked.
     */
    private final void handleCallClicked() {
        ContactsAdapter adapter= this.getContactListAdapter();
        ContactListFunction callListener = new ContactListFunction(1, this);
        adapter.getClass();
        adapter.onItemClick = callListener;
    }

    /**
     * Sets up the list as a ConcatAdapter of contact rows followed by a footer. The contact
     * adapter must already be set, since it is read here and again by the later wiring in
     * onViewCreated.
     */
    private final void initRecyclerView() {
        this.requireContext();
        // Orientation 1 is vertical, and false keeps the layout unreversed, so the first contact
        // sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
        FragmentContactListBinding binding = this.binding;
        if (binding == null) {
            cw0.n0("binding");
            throw null;
        }
        binding.list.setLayoutManager(layoutManager);

        FragmentContactListBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            cw0.n0("binding");
            throw null;
        }
        PagingAdapterBase contactListAdapterWrapper = this.getContactListAdapter();
        ContactListAction footerAction = new ContactListAction(5, this);
        // The footer is built with a fragment-bound action, so any action it offers reaches this
        // fragment.
        TrackListAdapter mergeAdapterWrapper = new TrackListAdapter(footerAction);
        contactListAdapterWrapper.getClass();
        // The footer adapter follows the list's load state
        contactListAdapterWrapper.addLoadStateListener(new LambdaDispatcher(16, mergeAdapterWrapper));
        // Array order is display order: every contact row comes first, then the footer rows.
        RecyclerAdapterBase[] adaptersArray = new RecyclerAdapterBase[]{contactListAdapterWrapper, mergeAdapterWrapper};
        ConcatAdapter concatAdapterWrapper = new ConcatAdapter(adaptersArray);
        adapterBinding.list.setAdapter(concatAdapterWrapper);
    }

    /**
     * Adds a second load-state listener to the same adapter. It does not replace the footer's
     * listener, so both run on each load-state change.
     */
    private void loadDataStates() {
        ContactsAdapter adapterWrapper = this.getContactListAdapter();
        ContactListFunction loadStateListener = new ContactListFunction(2, this);
        adapterWrapper.addLoadStateListener(loadStateListener);
    }

    /**
     * Dials directly with ACTION_CALL and a tel: URI; for example "555" becomes tel:555. Without
     * CALL_PHONE, startActivity throws SecurityException, which is caught here and turned into a
     * toast so the screen keeps running.
     */
    private final void makeCall(String number) {
        try {
            Intent intent = new Intent("android.intent.action.CALL");
            Uri data = Uri.parse("tel:" + number);
            intent.setData(data);
            this.startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
            // Show a message to the user explaining the issue
            Context context = this.requireContext();
            cw0.v(context, "requireContext(...)");
            // Fixed user-facing error text shown when the call is refused.
            String value="خطا در برقراری تماس. دسترسی مجاز نیست.";
            ToastHelper.showToast(context, value);
        }
    }

    /**
     * Searches only when the field has text. Otherwise it shows a toast and leaves the current
     * list as it is.
     */
    private final void performSearch() {

        FragmentContactListBinding binding = this.binding;
        if (binding == null) {
            cw0.n0("binding");
            throw null;
        }

        String searchText = String.valueOf(binding.searchEdtContacts.getText());
        // Only the empty string matches. A single space has length 1, so it is sent as a query.
        if (searchText.length() <= 0){
            Context context = this.requireContext();
            cw0.v(context, "requireContext(...)");

            // The toast text comes from the "empty_search" policy cache entry when that entry and
            // its value are both non-null. Otherwise it falls back to the empty_search string
            // resource.
            Language language = (Language) AppState.policyCache.get("empty_search");
            String value;

            if (language != null) {
                value = language.getValue();
            } else {
                value = null;
            }
            if (value == null) {
                value = this.getString(R.string.empty_search);
                cw0.v(value, "getString(...)");
            }
            ToastHelper.showToast(context, value);

        } else {
            this.fetchContacts(searchText);
            // The keyboard is closed after the fetch has been started, so the results appear
            // without the keyboard covering them.
            this.closeKeyboard();
        }
    }

    /**
     * Starts RefreshContactsCoroutine in the lifecycle scope, the same way fetchContacts starts a
     * fetch.
     */
    private final void refreshList() {
        AppUtils.startCoroutine(
                LifecycleOwnerKt.getLifecycleScope(this), null, null, new RefreshContactsCoroutine(this, null), 3
        );
    }

    /**
     * Started from onViewCreated in the fragment's lifecycle scope, which is tied to the fragment
     * rather than to a single view.
     */
    private final void responseDeleteContact() {
        AppUtils.startCoroutine(
                LifecycleOwnerKt.getLifecycleScope(this), null, null, new ContactDeleteObserver(this, null), 3
        );
    }

    /**
     * Registers on the activity's fragment manager rather than the child manager, so it sees the
     * transaction pushed by openAddContactFragment. The instance is saved for removal in
     * onDestroyView. Calling this twice without that removal would leave the first listener
     * registered.
     */
    private final void setBackStackListener() {
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        BackStackChangedListenerWrapper backStackListener = new BackStackChangedListenerWrapper(0, this);
        this.backStackListener = backStackListener;
        fragmentManager.addOnBackStackChangedListener(backStackListener);
    }

    /**
     * Builds a plain Dialog from dialog_delete_contact and requires its five views. It shows
     * message in the text view and wires the delete button to deleteCallback, while cancel and the
     * close icon just dismiss. If any required view is absent, it throws NullPointerException
     * naming the first missing id, and no dialog is shown.
     */
    public final void showDialogDeleteContact(String message, Function0 deleteCallback) {
        Dialog dialog = new Dialog(this.requireContext());
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_delete_contact, null, false);
        // Id of the first required view that is missing, reported in the exception below
        int missingViewId = R.id.btn_cancel_contact;
        MaterialButton btnCancel = (MaterialButton) sI0.l(dialogView, R.id.btn_cancel_contact);
        MissingId:
        if (btnCancel != null) {
            // Each step moves missingViewId to the next id before its lookup, so a break always
            // reports the view that failed. Example: if btn_delete_contact is absent,
            // missingViewId already holds that id when the lookup returns null.
            missingViewId = R.id.btn_delete_contact;
            MaterialButton btnDelete = (MaterialButton) sI0.l(dialogView, R.id.btn_delete_contact);
            if (btnDelete != null) {
                missingViewId = R.id.close_delete_contact;
                ImageView imgClose = (ImageView) sI0.l(dialogView, R.id.close_delete_contact);
                if (imgClose != null) {
                    missingViewId = R.id.img_delete;
                    LottieAnimationView imgDelete = (LottieAnimationView) sI0.l(dialogView, R.id.img_delete);
                    if (imgDelete != null) {
                        missingViewId = R.id.txt_delete_contact;
                        TextView txtDeleteMessage = (TextView) sI0.l(dialogView, R.id.txt_delete_contact);

                        if (txtDeleteMessage != null) {
                            // The inflated root must be a ConstraintLayout. It becomes the dialog
                            // content only after every lookup has passed.
                            ConstraintLayout constraintLayoutRoot = (ConstraintLayout) dialogView;
                            ToastHelper.setupDialog(dialog);
                            dialog.setContentView(constraintLayoutRoot);

                            txtDeleteMessage.setText(message);

                            btnCancel.setOnClickListener(new DialogDismissListener2(dialog, 9));
                            imgClose.setOnClickListener(new DialogDismissListener2(dialog, 10));
                            btnDelete.setOnClickListener(new RationaleAcceptListener(deleteCallback, dialog, 4));
                            // Showing is the last step, so the user can never see a dialog whose
                            // buttons are not yet wired.
                            dialog.show();
                            return;
                        }
                    } else {
                        break MissingId;
                    }
                } else {
                    break MissingId;
                }
            } else {
                break MissingId;
            }
        }
        String name = dialogView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Uses the same lookup-and-throw scheme as the delete dialog, over dialog_update_contact. The
     * text view is required but keeps its inflated text, and updateCallback is tied only to the
     * update button.
     */
    private final void showDialogUpdateContact(Function0 updateCallback) {
        Dialog dialog = new Dialog(this.requireContext());
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_update_contact, null, false);
        // Id of the first required view that is missing, reported in the exception below
        int missingViewId = R.id.btn_cancel_contact;
        MaterialButton btnCancel = (MaterialButton) sI0.l(dialogView, R.id.btn_cancel_contact);
        MissingId:
        if (btnCancel != null) {
            missingViewId = R.id.btn_update_contact;
            MaterialButton btnUpdate = (MaterialButton) sI0.l(dialogView, R.id.btn_update_contact);
            if (btnUpdate != null) {
                missingViewId = R.id.close_update_contact;
                ImageView imgClose = (ImageView) sI0.l(dialogView, R.id.close_update_contact);
                if (imgClose != null) {
                    missingViewId = R.id.img_loading;
                    LottieAnimationView imgLoading = (LottieAnimationView) sI0.l(dialogView, R.id.img_loading);
                    if (imgLoading != null) {
                        missingViewId = R.id.txt_update_contact;
                        TextView txtUpdate = (TextView) sI0.l(dialogView, R.id.txt_update_contact);

                        if (txtUpdate != null) {
                            ConstraintLayout constraintLayoutRoot = (ConstraintLayout) dialogView;
                            ToastHelper.setupDialog(dialog);
                            dialog.setContentView(constraintLayoutRoot);

                            btnCancel.setOnClickListener(new DialogDismissListener2(dialog, 7));
                            imgClose.setOnClickListener(new DialogDismissListener2(dialog, 8));
                            // Cancel and the close icon only dismiss. The update button alone
                            // carries updateCallback along with the dialog.
                            btnUpdate.setOnClickListener(new RationaleAcceptListener(updateCallback, dialog, 3));
                            dialog.show();
                            return;
                        }
                    } else {
                        break MissingId;
                    }
                } else {
                    break MissingId;
                }
            } else {
                break MissingId;
            }
        }
        String name = dialogView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Hides accessLay (GONE, 8) when the check on this fragment returns true and shows it
     * (VISIBLE, 0) otherwise.
     */
    private final void showPermissionLayout() {
        if (io.sentry.config.a_2.z(this)) {
            FragmentContactListBinding binding = this.binding;
            if (binding == null) {
                cw0.n0("binding");
                throw null;
            } else {
                binding.accessLay.setVisibility(8);
            }
        } else {
            FragmentContactListBinding binding = this.binding;
            if (binding == null) {
                cw0.n0("binding");
                throw null;
            } else {
                binding.accessLay.setVisibility(0);
            }
        }
    }

    /**
     * All adapter wiring goes through this getter, so the field must be set before onViewCreated.
     * A null field never yields a return value.
     */
    public final ContactsAdapter getContactListAdapter() {
        ContactsAdapter adapter = this.contactListAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            cw0.n0("contactListAdapter");
            throw null;
        }
    }

    /**
     * Same guard as getContactListAdapter, applied to the sync manager field.
     */
    public final ContactsSyncManager getStoreContact() {
        ContactsSyncManager manager = this.storeContact;
        if (manager != null) {
            return manager;
        } else {
            cw0.n0("storeContact");
            throw null;
        }
    }

    /**
     * Inflates fragment_contact_list without attaching it, then looks up seventeen required views
     * in a fixed order. The first missing one aborts with NullPointerException naming it. Only ten
     * of them go into the binding with the root. The other seven are looked up just so a broken
     * layout fails here instead of later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cw0.w(inflater, "inflater");
        // A null parent with attachToRoot false returns the bare root, which the fragment manager
        // attaches once this method returns.
        View view = inflater.inflate(R.layout.fragment_contact_list, null, false);
        // Id of the first required view that is missing, reported in the exception below
        int missingViewId = R.id.accessLay;
        ConstraintLayout accessLay = (ConstraintLayout) sI0.l(view, R.id.accessLay);
        MissingId:
        if (accessLay != null) {
            missingViewId = R.id.btn_add_contacts;
            MaterialButton btnAddContacts = (MaterialButton) sI0.l(view, R.id.btn_add_contacts);
            if (btnAddContacts != null) {
                missingViewId = R.id.btn_back_listContacts;
                AppCompatImageView btnBackList = (AppCompatImageView) sI0.l(view, R.id.btn_back_listContacts);
                if (btnBackList != null) {
                    missingViewId = R.id.emptyLay;
                    ConstraintLayout emptyLay = (ConstraintLayout) sI0.l(view, R.id.emptyLay);
                    if (emptyLay != null) {
                        missingViewId = R.id.icon;
                        AppCompatImageView icon = (AppCompatImageView) sI0.l(view, R.id.icon);
                        if (icon != null) {
                            missingViewId = R.id.img_loading;
                            LottieAnimationView imgLoading = (LottieAnimationView) sI0.l(view, R.id.img_loading);
                            if (imgLoading != null) {
                                missingViewId = R.id.list;
                                RecyclerView list = (RecyclerView) sI0.l(view, R.id.list);
                                if (list != null) {
                                    missingViewId = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) sI0.l(view, R.id.progress_bar);
                                    if (progressBar != null) {
                                        missingViewId = R.id.searchEdtContacts;
                                        TextInputEditText searchEdt = (TextInputEditText) sI0.l(view, R.id.searchEdtContacts);
                                        if (searchEdt != null) {
                                            missingViewId = R.id.searchInpLay;
                                            TextInputLayout searchInpLay = (TextInputLayout) sI0.l(view, R.id.searchInpLay);
                                            if (searchInpLay != null) {
                                                missingViewId = R.id.sortLay;
                                                ConstraintLayout sortLay = (ConstraintLayout) sI0.l(view, R.id.sortLay);
                                                if (sortLay != null) {
                                                    missingViewId = R.id.switch_btn_access_contact;
                                                    SwitchMaterial switchAccess = (SwitchMaterial) sI0.l(view, R.id.switch_btn_access_contact);
                                                    if (switchAccess != null) {
                                                        missingViewId = R.id.toolbar_listContacts;
                                                        ConstraintLayout toolbarList = (ConstraintLayout) sI0.l(view, R.id.toolbar_listContacts);
                                                        if (toolbarList != null) {
                                                            missingViewId = R.id.tv_access_contact;
                                                            TextView tvAccessContact = (TextView) sI0.l(view, R.id.tv_access_contact);
                                                            if (tvAccessContact != null) {
                                                                missingViewId = R.id.txt_emptyList_contact;
                                                                AppCompatTextView txtEmptyList = (AppCompatTextView) sI0.l(view, R.id.txt_emptyList_contact);
                                                                if (txtEmptyList != null) {
                                                                    missingViewId = R.id.txt_sort_contact;
                                                                    AppCompatTextView txtSort = (AppCompatTextView) sI0.l(view, R.id.txt_sort_contact);
                                                                    if (txtSort != null) {
                                                                        missingViewId = R.id.txt_toolbar_listContacts;
                                                                        AppCompatTextView txtToolbarList = (AppCompatTextView) sI0.l(view, R.id.txt_toolbar_listContacts);
                                                                        if (txtToolbarList != null) {
                                                                            ConstraintLayout constraintLayoutRoot = (ConstraintLayout) view;
                                                                            // Binding is assigned here, before onViewCreated
                                                                            // runs and before any listener wiring reads it.
                                                                            this.binding = new FragmentContactListBinding(constraintLayoutRoot, accessLay, btnAddContacts, btnBackList, emptyLay, imgLoading, list, progressBar, searchEdt, switchAccess, txtEmptyList);

                                                                            cw0.v(constraintLayoutRoot, "getRoot(...)");
                                                                            ToastHelper.setupRootView(constraintLayoutRoot);
                                                                            FragmentContactListBinding binding = this.binding;
                                                                            if (binding == null) {
                                                                                cw0.n0("binding");
                                                                                throw null;
                                                                            }

                                                                            ConstraintLayout root = binding.rootView;
                                                                            cw0.v(root, "getRoot(...)");
                                                                            // Returns the binding's root, which is the same
                                                                            // ConstraintLayout that was inflated above.
                                                                            return root;
                                                                        }
                                                                    } else {
                                                                        break MissingId;
                                                                    }
                                                                } else {
                                                                    break MissingId;
                                                                }
                                                            } else {
                                                                break MissingId;
                                                            }
                                                        } else {
                                                            break MissingId;
                                                        }
                                                    } else {
                                                        break MissingId;
                                                    }
                                                } else {
                                                    break MissingId;
                                                }
                                            } else {
                                                break MissingId;
                                            }
                                        } else {
                                            break MissingId;
                                        }
                                    } else {
                                        break MissingId;
                                    }
                                } else {
                                    break MissingId;
                                }
                            } else {
                                break MissingId;
                            }
                        } else {
                            break MissingId;
                        }
                    } else {
                        break MissingId;
                    }
                } else {
                    break MissingId;
                }
            } else {
                break MissingId;
            }
        }
        // Reached by any break or when the last lookup fails. getResourceName turns the id into
        // its full resource name for the message.
        String name = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so the access layout reflects the current
        // result each time the screen comes back.
        this.showPermissionLayout();
    }

    @Override
    public void onDestroyView() {
        if (this.backStackListener != null) {
            this.requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this.backStackListener);
            // Nulling the field after removal makes a repeated onDestroyView do nothing and leaves
            // setBackStackListener starting from a clean state.
            this.backStackListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any contextual action mode held by the adapter, so selection mode does not outlast
        // the screen stopping. super.onStop runs first.
        ContactsAdapter adapterWrapper = this.getContactListAdapter();
        ActionMode actionMode = adapterWrapper.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cw0.w(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Shared static flag, reset each time this view is created.
        AppGlobalState.active = false;

        // Order matters. initRecyclerView attaches the adapter before loadDataStates and the click
        // wiring add callbacks to it, and every step that touches binding relies on onCreateView
        // having set it. The first fetch is launched before the RecyclerView is configured.
        this.bindBackPress();
        this.fetchContacts(null);
        this.initRecyclerView();
        this.loadDataStates();
        this.responseDeleteContact();
        this.clickInAddContact();
        this.clickInSearch();
        this.clickInItemAdapter();
        this.handleCallClicked();
        this.handleActionMenu();
        this.bindSwitchPermissionView();
        this.clickInUpdateContact();
        // The fragment manager outlives this fragment's view, so the listener is removed in
        // onDestroyView.
        this.setBackStackListener();
    }

    /**
     * Supplies the adapter that every wiring method later reads back through
     * getContactListAdapter.
     */
    public final void setContactListAdapter(ContactsAdapter adapter) {
        cw0.w(adapter, "<set-?>");
        this.contactListAdapter = adapter;
    }

    /**
     * Supplies the sync manager read back through getStoreContact.
     */
    public final void setStoreContact(ContactsSyncManager manager) {
        cw0.w(manager, "<set-?>");
        this.storeContact = manager;
    }

    /**
     * Delegates to the activity's onBackPressed instead of popping this fragment directly.
     */
    public static void goBackOnClick(ContactListFragment self, View v) {
        cw0.w(self, "this$0");
        self.requireActivity().onBackPressed();
    }

    /**
     * Adds, rather than replaces, a new AddContactFragment in container_fragment, tagged with its
     * class name. This list fragment and its view stay in place underneath. Because the
     * transaction is on the back stack, back pops the add screen and changes the stack, which
     * reaches the listener registered in setBackStackListener.
     */
    public static void openAddContactFragment(ContactListFragment self, View v) {
        cw0.w(self, "this$0");
        AddContactFragment.Companion.getClass();
        AddContactFragment addFragment = new AddContactFragment();
        FragmentManager fragmentManager = self.requireActivity().getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();

        backStackRecord.add(R.id.container_fragment, addFragment, AddContactFragment.class.getName());
        backStackRecord.addToBackStack(null);
        // commit is asynchronous, so the new fragment is added on a later main-thread pass, not
        // before this method returns.
        backStackRecord.commit();
    }

    public static void onPermissionSwitchChanged(ContactListFragment self, CompoundButton buttonView, boolean isChecked) {
        cw0.w(self, "this$0");
        FragmentContactListBinding binding = self.binding;
        if (binding == null) {
            cw0.n0("binding");
            throw null;
        }

        // Only react to the user turning the switch on, not to programmatic changes
        if (binding.switchBtnAccessContact.isPressed() && isChecked == true) {
            // The contacts permission request runs as a coroutine in the lifecycle scope. Turning
            // the switch off starts nothing.
            AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(self), null, null, new ContactsPermissionRequester(self, null), 3);
        }
    }

    /**
     * Action id 3 is the IME search action. Returning true marks it handled, while any other id,
     * including 0 for an enter key, returns false so default handling runs.
     */
    public static boolean onSearchEditorAction(ContactListFragment self, TextView v, int actionId, KeyEvent keyEvent) {
        cw0.w(self, "this$0");

        boolean isSearchAction = actionId == 3;
        if (isSearchAction) {
            self.performSearch();
            return true;
        }
        return false;
    }

    public static void onUpdateContactClick(ContactListFragment self, View v) {
        cw0.w(self, "this$0");

        // The callback is handed to the dialog, which attaches it to its update button only.
        self.showDialogUpdateContact(new ContactListAction(3, self));
    }

    public static void onBackStackChanged(ContactListFragment self) {
        cw0.w(self, "this$0");

        // Reload the list when coming back to this screen
        if (self.isVisible()) {
            self.fetchContacts(null);
        }
    }

    /**
     * Four matching dismissal helpers follow, one for each cancel or close control of the two
     * dialogs. Each only dismisses and runs no callback.
     */
    public static void dismissDeleteDialogOnClose(Dialog dialog, View v) {
        cw0.w(dialog, "$dialog");
        dialog.dismiss();
    }

    public static void dismissDeleteDialogOnCancel(Dialog dialog, View v) {
        cw0.w(dialog, "$dialog");
        dialog.dismiss();
    }

    public static void dismissUpdateDialogOnCancel(Dialog dialog, View v) {
        cw0.w(dialog, "$dialog");
        dialog.dismiss();
    }

    public static void dismissUpdateDialogOnClose(Dialog dialog, View v) {
        cw0.w(dialog, "$dialog");
        dialog.dismiss();
    }

    /**
     * The callback runs before dismiss, so the dialog is still showing while it executes. If the
     * callback throws, dismiss is not reached.
     */
    public static void confirmDeleteContactOnClick(Function0 deleteCallback, Dialog dialog, View v) {
        cw0.w(deleteCallback, "$deleteOnClick");
        cw0.w(dialog, "$dialog");
        deleteCallback.invoke();
        dialog.dismiss();
    }

    /**
     * Same order as the delete confirmation: update first, then dismiss.
     */
    public static void confirmUpdateContactOnClick(Function0 updateCallback, Dialog dialog, View v) {
        cw0.w(updateCallback, "$updateOnClick");
        cw0.w(dialog, "$dialog");
        updateCallback.invoke();
        dialog.dismiss();
    }

    /**
     * When granted, it dials the parked number if one is set. When denied, it shows a fixed toast
     * and does not dial.
     */
    public static void onCallPermissionResult(ContactListFragment self, boolean isGranted) {
        cw0.w(self, "this$0");

        if (isGranted) {
            String pending = self.pendingPhoneNumber;
            if (pending != null) {
                self.makeCall(pending);
            }
        } else {
            Context context = self.requireContext();
            cw0.v(context, "requireContext(...)");

            String value="برای تماس نیاز به دسترسی داریم.";
            ToastHelper.showToast(context, value);
        }
        // Cleared on both paths, so a later grant cannot dial a number left over from an earlier
        // request.
        self.pendingPhoneNumber = null;
    }
}
