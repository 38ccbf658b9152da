/*
 * Presents a contact form used both to create a new contact and to edit an existing one; a
 * non-null contactId selects edit mode. Phone numbers live as inflated rows inside contactLay:
 * between one and four rows, each with its own delete button and default-star button whose Boolean
 * tag marks the default number. On save, the rows are turned into a ContactPhoneNumber list, and
 * the form fields fill either bodyUpdate (sent through the view model) or the first item of
 * bodySend (sent by SendContactCoroutine). binding is created in onCreateView and every handler
 * reads it, so all wiring happens in onViewCreated. Picked avatars are stored on both request
 * bodies, and a flag records whether save should keep them.
 */
package com.ixnevia.zigap.ui.contacts;

import app.core.Action;
import app.core.AddContactLambda;
import app.core.AppGlobalState;
import app.core.ContactFragmentClickListener;
import app.core.BackPressCallback;
import app.core.BaseFragment;
import app.core.ChildViewMapper;
import app.core.ChildViewSequence;
import app.core.ContactDetailCoroutine;
import app.core.ContactFormBinding;
import app.core.ContactFragmentCompanion;
import app.core.ContactResponseCoroutine;
import app.core.CoroutineUtils;
import app.core.DatePickerCallback;
import app.core.FragmentOwnerLambda;
import app.core.ImageFilter;
import app.core.ImageLoaderClient;
import app.core.ImageLoaderProvider;
import app.core.ImagePickCallback;
import app.core.ImageRequestBuilder;
import app.core.KClassRef;
import app.core.LanguageStore;
import app.core.LazyFactory;
import app.core.LazyMode;
import app.core.LazyValue;
import app.core.MappingSequence;
import app.core.PhotoPicker;
import app.core.PickerConfig;
import app.core.PickerConfigHolder;
import app.core.PickerMode;
import app.core.ReflectionFactory;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import app.core.SdkExtensionUtils;
import app.core.SendContactCoroutine;
import app.core.SequenceUtils;
import app.core.StringUtils;
import app.core.SynchronizedLazyValue;
import app.core.ToastHelper;
import app.core.UnexpectedBranchException;
import app.core.ViewGroupChildrenIterator;
import app.core.ViewLookup;
import app.core.ViewModelDelegate;
import app.core.ViewModelFactoryLambda;
import app.core.ViewModelStoreLambda;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.lifecycle.LifecycleOwnerKt;
import com.airbnb.lottie.LottieAnimationView;
import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.contact.ContactBodyUpdate;
import com.ixnevia.zigap.model.contact.ContactPhoneNumber;
import com.ixnevia.zigap.model.contact.ContactsBodySend;
import com.ixnevia.zigap.model.contact.ContactsListResponse;
import com.ixnevia.zigap.model.language.Language;

import dagger.hilt.android.AndroidEntryPoint;

import ir.hamsaa.persiandatepicker.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.DelegatingLambda;

/**
 * Hilt entry point for the contact form; implementing ImagePickCallback lets the image picker hand
 * its result back to onImagePick.
 */
@AndroidEntryPoint
public final class AddContactFragment extends BaseFragment implements ImagePickCallback {
   public static final ContactFragmentCompanion Companion = new ContactFragmentCompanion();
   /**
    * Assigned only in onCreateView; each click handler and helper dereferences it, so none may run
    * before the view exists.
    */
   public ContactFormBinding binding;
   /**
    * Create-mode request body; handleSaveClick and onImagePick always use item 0, which
    * onViewCreated guarantees exists when the list is empty.
    */
   public ContactsBodySend bodySend;
   /**
    * Edit-mode request body; it receives the avatar on every pick and all form fields on save when
    * contactId is non-null.
    */
   public ContactBodyUpdate bodyUpdate;
   /**
    * Null means create mode; any value switches the toolbar title, the save path, detail loading
    * and the unsaved-changes prompt on back.
    */
   public Integer contactId;
   public boolean hasNavigatedToContactsList;
   /**
    * Snapshot that isContactChanged compares the form against; while it is null every initial
    * field reads as null, so any filled field counts as a change.
    */
   public ContactsListResponse.ResponseContactsListItem initialContactData;
   /**
    * Set by onImagePick; when false at save time the avatar on the outgoing body is cleared, so an
    * earlier pick does not leak into the request.
    */
   private boolean isAvatarSelected;
   /**
    * Built on first use by AddContactLambda with selector 1, wrapped in a synchronized lazy value.
    */
   private final LazyValue imagePicker$delegate;
   private final LazyValue viewModel$delegate;

   /**
    * Only builds lazy holders; neither the picker nor the ContactViewModel is created until first
    * read, and the store, extras and factory producers share one lazily resolved owner so they all
    * point at the same ViewModel store.
    */
   public AddContactFragment() {
      AddContactLambda imagePickerFactory = new AddContactLambda(this, 1);
      this.imagePicker$delegate = new SynchronizedLazyValue(imagePickerFactory);
      FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this, 3);
      LazyValue storeOwner = LazyFactory.lazy(LazyMode.NONE, new DelegatingLambda(ownerProducer, 4));
      KClassRef viewModelClass = ReflectionFactory.getOrCreateKotlinClass(ContactViewModel.class);
      ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(storeOwner, 0);
      ViewModelStoreLambda extrasProducer = new ViewModelStoreLambda(storeOwner, 1);
      ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(this, storeOwner, 0);
      this.viewModel$delegate = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   /**
    * Appends one empty phone row and wires its own delete and default buttons before recomputing
    * delete visibility, so the new count is reflected. It does not check the four-row limit;
    * handleNewContactClick does that first. The row gets no Integer tag, so numbers saved from it
    * carry a null id.
    */
   public final void addNewLayoutInformation() {
      View newContactView = this.getLayoutInflater().inflate(R.layout.item_contact_details, (ViewGroup)null);
      this.binding.contactLay.addView(newContactView);
      this.setupClickBtnDelete(newContactView);
      this.setupClickBtnDefault(newContactView);
      this.updateDeleteButtonVisibility();
   }

   /**
    * Compares position by position on number, type and default flag, so reordered rows count as a
    * change. A null old list is always a change. Example: old [A, type 1, default] vs new [A, type
    * 1, not default] returns true at index 0; equal sizes and all three fields equal at every
    * index returns false.
    */
   private final boolean arePhoneNumbersChanged(List<ContactPhoneNumber> oldNumbers, List<ContactPhoneNumber> newNumbers) {
      if (oldNumbers == null) {
         return true;
      } else if (oldNumbers.size() != newNumbers.size()) {
         return true;
      } else {
         int size = oldNumbers.size();

         for(int index = 0; index < size; ++index) {
            ContactPhoneNumber oldNumber = oldNumbers.get(index);
            ContactPhoneNumber newNumber = newNumbers.get(index);
            if (!Objects.equals(oldNumber.getPhoneNumber(), newNumber.getPhoneNumber()) || !Objects.equals(oldNumber.getType(), newNumber.getType()) || !Objects.equals(oldNumber.isDefault(), newNumber.isDefault())) {
               return true;
            }
         }

         return false;
      }
   }

   private final void bindBackPress() {
      this.binding.btnBackAddContact.setOnClickListener(new ContactFragmentClickListener(this, 3));
   }

   /**
    * Only edit mode with unsaved changes asks for confirmation; the dialog's edit button runs
    * AddContactLambda with selector 0. Create mode, or edit mode with nothing changed, removes the
    * fragment at once.
    */
   public static final void handleBackClick(AddContactFragment this$0, View it) {
      if (this$0.contactId != null && this$0.isContactChanged()) {
         this$0.showDialogEditContact(new AddContactLambda(this$0, 0));
      } else {
         this$0.removeFragment();
      }

   }

   /**
    * Reads contactId, which onCreate sets before the view is built, so the title matches the mode
    * from the first frame.
    */
   private final void bindToolbarText() {
      if (this.contactId != null) {
         String title = this.getString(R.string.edit_contact_toolbar);
         this.binding.txtToolbarAddContacts.setText(title);
      } else {
         String title = this.getString(R.string.txt_toolbar_AddContacts);
         this.binding.txtToolbarAddContacts.setText(title);
      }

   }

   /**
    * Caps the form at four phone rows: with three rows this returns true and a fourth may be
    * added; with four it returns false.
    */
   private final boolean canAddMoreItems() {
      return this.binding.contactLay.getChildCount() < 4;
   }

   /**
    * Keeps at least one row: with a single row deletion is refused.
    */
   private final boolean canRemoveItem() {
      return this.binding.contactLay.getChildCount() > 1;
   }

   /**
    * Toggles the default star. Tapping the current default clears it and leaves no default;
    * tapping any other row first clears every row and then marks this one, so at most one row is
    * tagged true. A missing tag is treated as not default.
    */
   private final void changeBackgroundBtnDefault(AppCompatImageView btnDefault) {
      if (Objects.equals(btnDefault.getTag(), true)) {
         btnDefault.setImageResource(R.drawable.kid_star);
         btnDefault.setTag(false);
      } else {
         int childCount = this.binding.contactLay.getChildCount();

         for(int index = 0; index < childCount; ++index) {
            AppCompatImageView button = (AppCompatImageView)this.binding.contactLay.getChildAt(index).findViewById(R.id.btn_default);
            button.setImageResource(R.drawable.kid_star);
            button.setTag(false);
         }

         btnDefault.setImageResource(R.drawable.kid_star_background);
         btnDefault.setTag(true);
      }

   }

   private final void clickInBtnDate() {
      this.binding.btnDate.setOnClickListener(new ContactFragmentClickListener(this, 4));
   }

   public static final void handleDateClick(AddContactFragment this$0, View it) {
      this$0.openDatePicker();
   }

   private final void clickInBtnImage() {
      this.binding.btnEdit.setOnClickListener(new ContactFragmentClickListener(this, 1));
   }

   public static final void handleImageClick(AddContactFragment this$0, View it) {
      this$0.openImagePicker();
   }

   private final void clickInBtnNewContact() {
      this.binding.btnNewContact.setOnClickListener(new ContactFragmentClickListener(this, 2));
   }

   public static final void handleNewContactClick(AddContactFragment this$0, View it) {
      if (this$0.canAddMoreItems()) {
         this$0.addNewLayoutInformation();
         this$0.setupPhoneTypeDropdown();
      } else {
         this$0.showMaxItemsLimitToast();
      }

   }

   private final void clickInBtnSave() {
      this.binding.btnSaveContact.setOnClickListener(new ContactFragmentClickListener(this, 0));
   }

   /**
    * Builds the phone list from every row where both the number and the type label are non-blank;
    * incomplete rows are skipped without a message. A non-Boolean default tag counts as false, and
    * a non-Integer row tag yields a null id. Example: rows (number filled, label chosen, star on)
    * and (blank number) produce one entry with isDefault true, and hasValidNumber becomes true.
    */
   public static final void handleSaveClick(AddContactFragment this$0, View it) {
      ArrayList<ContactPhoneNumber> phoneNumbers = new ArrayList<>();
      boolean hasValidNumber = false;
      int childCount = this$0.binding.contactLay.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         View newContactView = this$0.binding.contactLay.getChildAt(index);
         TextInputEditText phoneNumberEdt = (TextInputEditText)newContactView.findViewById(R.id.phoneEdt);
         MaterialAutoCompleteTextView titleEdt = (MaterialAutoCompleteTextView)newContactView.findViewById(R.id.titleEdt);
         Object defaultTag = ((AppCompatImageView)newContactView.findViewById(R.id.btn_default)).getTag();
         Boolean defaultValue = defaultTag instanceof Boolean ? (Boolean)defaultTag : null;
         boolean isDefault = defaultValue != null ? defaultValue : false;
         Object idTag = newContactView.getTag();
         Integer id = idTag instanceof Integer ? (Integer)idTag : null;
         // Any label outside the three known ones maps to type 4.
         int type = this$0.mapPhoneType(titleEdt.getText().toString());
         if (!StringUtils.isBlank(String.valueOf(phoneNumberEdt.getText())) && !StringUtils.isBlank(titleEdt.getText())) {
            phoneNumbers.add(new ContactPhoneNumber(String.valueOf(phoneNumberEdt.getText()), type, isDefault, id, null, 16, null));
            hasValidNumber = true;
         }
      }

      // Without at least one complete row, save falls through to the same validation toast used
      // for a missing name.
      if (hasValidNumber) {
         // At least a first name or a last name is required
         Editable firstName = this$0.binding.nameContact.getText();
         if (firstName == null || StringUtils.isBlank(firstName)) {
            Editable lastName = this$0.binding.familyContact.getText();
            if (lastName == null || StringUtils.isBlank(lastName)) {
               this$0.showHasValidContactToast();
               return;
            }
         }

         // Edit path: the whole phone list replaces the stored one, and the id comes from
         // contactId rather than from the form.
         if (this$0.contactId != null) {
            this$0.getBodyUpdate().setFirstName(String.valueOf(this$0.binding.nameContact.getText()));
            this$0.getBodyUpdate().setLastName(String.valueOf(this$0.binding.familyContact.getText()));
            this$0.getBodyUpdate().setDescription(String.valueOf(this$0.binding.descContact.getText()));
            this$0.getBodyUpdate().setContactPhoneNumbers(phoneNumbers);
            this$0.getBodyUpdate().setId(this$0.contactId);
            if (!this$0.isAvatarSelected) {
               this$0.getBodyUpdate().setAvatarBase64(null);
            }

            // The date button still showing its placeholder text means no date was picked, so any
            // birth date on the body is dropped; otherwise the value already set on the body is
            // kept.
            if (Objects.equals(this$0.binding.btnDate.getText(), this$0.getString(R.string.btn_date))) {
               this$0.getBodyUpdate().setBirthDate(null);
            }

            // A process-wide static flag raised before the update request is handed to the view
            // model.
            AppGlobalState.isContactUpdating = true;
            this$0.getViewModel().updateContact(this$0.getBodyUpdate());
            return;
         }

         // Create path writes into item 0 of bodySend; onViewCreated ensures that item exists.
         ContactsBodySend.ContactsBodyItem item = this$0.getBodySend().get(0);
         item.setFirstName(String.valueOf(this$0.binding.nameContact.getText()));
         item = this$0.getBodySend().get(0);
         item.setLastName(String.valueOf(this$0.binding.familyContact.getText()));
         item = this$0.getBodySend().get(0);
         item.setDescription(String.valueOf(this$0.binding.descContact.getText()));
         ((ContactsBodySend.ContactsBodyItem)this$0.getBodySend().get(0)).setContactPhoneNumbers(phoneNumbers);
         if (!this$0.isAvatarSelected) {
            this$0.getBodySend().get(0).setAvatarBase64(null);
         }

         if (Objects.equals(this$0.binding.btnDate.getText(), this$0.getString(R.string.btn_date))) {
            this$0.getBodySend().get(0).setBirthDate(null);
         }

         // Sending runs in the fragment's lifecycle scope, so the coroutine is tied to the
         // fragment's lifecycle.
         CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this$0), null, null, new SendContactCoroutine(this$0, null), 3);
         return;
      }

      this$0.showHasValidContactToast();
   }

   private final PhotoPicker getImagePicker() {
      return (PhotoPicker)this.imagePicker$delegate.getValue();
   }

   public final ContactViewModel getViewModel() {
      return (ContactViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Rebuilds a contact from the current form and compares only first name, last name,
    * description, birth date and phone numbers with initialContactData; the avatar never takes
    * part. An empty last name becomes null to match a stored null, while first name and
    * description stay as strings even when empty. A placeholder date button becomes a null birth
    * date.
    */
   public final boolean isContactChanged() {
      ContactsListResponse.ResponseContactsListItem initialContact = this.initialContactData;
      Integer currentId = initialContact != null ? initialContact.getId() : null;
      initialContact = this.initialContactData;
      String currentUserId = initialContact != null ? initialContact.getUserId() : null;
      String currentFirstName = String.valueOf(this.binding.nameContact.getText());
      String currentLastName;
      if (String.valueOf(this.binding.familyContact.getText()).length() == 0) {
         currentLastName = null;
      } else {
         currentLastName = String.valueOf(this.binding.familyContact.getText());
      }

      String currentDescription = String.valueOf(this.binding.descContact.getText());
      String currentBirthDate;
      if (Objects.equals(this.binding.btnDate.getText(), this.getString(R.string.btn_date))) {
         currentBirthDate = null;
      } else {
         currentBirthDate = this.binding.btnDate.getText().toString();
      }

      LinearLayout contactLay = this.binding.contactLay;
      // Each child row of contactLay is mapped through ChildViewMapper, and the results are
      // collected into the current phone list.
      ChildViewSequence children = new ChildViewSequence(4, contactLay);
      ChildViewMapper mapper = new ChildViewMapper(2, this);
      List currentPhoneNumbers = SequenceUtils.toList(new MappingSequence(children, mapper));
      ContactsListResponse.ResponseContactsListItem currentContact = new ContactsListResponse.ResponseContactsListItem(currentId, currentFirstName, currentLastName, currentDescription, null, currentBirthDate, currentUserId, currentPhoneNumbers, 16, null);
      initialContact = this.initialContactData;
      boolean firstNameChanged = !Objects.equals(initialContact != null ? initialContact.getFirstName() : null, currentContact.getFirstName());
      initialContact = this.initialContactData;
      boolean lastNameChanged = !Objects.equals(initialContact != null ? initialContact.getLastName() : null, currentContact.getLastName());
      initialContact = this.initialContactData;
      boolean descriptionChanged = !Objects.equals(initialContact != null ? initialContact.getDescription() : null, currentContact.getDescription());
      initialContact = this.initialContactData;
      boolean birthDateChanged = !Objects.equals(initialContact != null ? initialContact.getBirthDate() : null, currentContact.getBirthDate());
      initialContact = this.initialContactData;
      List<ContactPhoneNumber> initialPhoneNumbers = initialContact != null ? initialContact.getContactPhoneNumbers() : null;
      List<ContactPhoneNumber> contactPhoneNumbers = currentContact.getContactPhoneNumbers();
      boolean phoneNumbersChanged = this.arePhoneNumbersChanged(initialPhoneNumbers, contactPhoneNumbers);
      return firstNameChanged || lastNameChanged || descriptionChanged || birthDateChanged || phoneNumbersChanged;
   }

   // Maps the phone type label shown in the dropdown to its type code
   public final int mapPhoneType(String input) {
      // Switches on the hash first and then confirms with equals, so a different string that
      // happens to share a hash still falls through to 4. The three labels match the first three
      // dropdown entries in setupPhoneTypeDropdown.
      switch(input.hashCode()) {
      case 48694330:
         if (input.equals("خانه")) {
            return 1;
         }
         break;
      case 48885726:
         if (input.equals("شرکت")) {
            return 3;
         }
         break;
      case 238688602:
         if (input.equals("موبایل")) {
            return 2;
         }
      }

      // The fourth dropdown label, and any other text, ends up here.
      return 4;
   }

   /**
    * Requires an attached fragment because of requireContext; the chosen value is delivered
    * through DatePickerCallback bound to this fragment.
    */
   private final void openDatePicker() {
      f datePicker = new f(this.requireContext());
      datePicker.i = false;
      datePicker.f = 1300;
      datePicker.c = 1404;
      datePicker.j = this.requireContext().getResources().getColor(R.color.re_design_background);
      datePicker.r_2 = 1;
      datePicker.s = true;
      datePicker.b = new DatePickerCallback(this);
      datePicker.a();
   }

   /**
    * Configures single-image gallery picking without video and without compression, then launches
    * it. A blank picker title is rejected with IllegalArgumentException before any configuration
    * is touched.
    */
   private final void openImagePicker() {
      PhotoPicker imagePicker = this.getImagePicker();
      String title = this.getString(R.string.gallery_pictures);
      if (StringUtils.isBlank(title) || title.length() <= 0) {
         throw new IllegalArgumentException("Title text should not be empty");
      }

      PickerConfigHolder configHolder = imagePicker.configHolder;
      PickerConfig cfg = (PickerConfig)configHolder.config;
      cfg.title = title;
      cfg = (PickerConfig)configHolder.config;
      cfg.multiSelect = false;
      cfg.excludeVideo = true;
      cfg.showBlur = true;
      cfg.showEditor = true;
      cfg.showLoader = true;
      cfg.compressImage = false;
      cfg.compressMaxSize = 2.5F;
      cfg.filter = ImageFilter.ALL;
      PhotoPicker galleryPicker = this.getImagePicker();
      PickerMode mode = PickerMode.GALLERY;
      PickerConfigHolder galleryConfigHolder = galleryPicker.configHolder;
      PickerConfig galleryConfig = (PickerConfig)galleryConfigHolder.config;
      galleryConfig.mode = mode;
      boolean useSystemPicker = galleryConfig.useSystemPicker;
      ActivityResultLauncher launcher = galleryPicker.launcher;
      // Uses the platform picker intent only when the config asks for it and the platform offers
      // it; otherwise control falls to the library activity below.
      if (useSystemPicker) {
         int sdkInt = Build.VERSION.SDK_INT;
         // The system photo picker is available from API 33, or on API 30+ with extension version 2
         if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensionUtils.getSdkExtensionVersion30() >= 2) {
            Intent intent = new Intent("android.provider.action.PICK_IMAGES");
            PickerConfig pickConfig = (PickerConfig)galleryConfigHolder.config;
            // Multi selection is turned off above, so the max-count extra is skipped for this
            // fragment's picks.
            if (pickConfig.multiSelect) {
               intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", sdkInt >= 33 || sdkInt >= 30 && SdkExtensionUtils.getSdkExtensionVersion30() >= 2 ? Math.min(MediaStore.getPickImagesMaxLimit(), pickConfig.maxSelection) : pickConfig.maxSelection);
            }

            // Filter ordinal to MIME type: 0 maps to png, 1 to jpeg, 2 to webp and 3 to any image;
            // any other ordinal throws.
            int ordinal = ((PickerConfig)galleryConfigHolder.config).filter.ordinal();
            String mimeType;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        throw new UnexpectedBranchException(11, (byte)0);
                     }

                     mimeType = "image/*";
                  } else {
                     mimeType = "image/webp";
                  }
               } else {
                  mimeType = "image/jpeg";
               }
            } else {
               mimeType = "image/png";
            }

            intent.setType(mimeType);
            launcher.launch(intent);
            return;
         }
      }

      // Fallback path: the library activity receives the whole picker config as an extra, and its
      // result returns through the same launcher.
      Intent intent = new Intent(galleryPicker.context, ImagePickerActivity.class);
      intent.putExtra("extra-picker-config", (PickerConfig)galleryConfigHolder.config);
      launcher.launch(intent);
   }

   /**
    * The callback is registered against the view lifecycle owner, so the dispatcher drops it when
    * the view is destroyed and a recreated view does not stack duplicates.
    */
   private final void phoneBackPress() {
      OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressCallback(this, 0));
   }

   /**
    * Removes this fragment through a committed transaction and then pops the back stack; both run
    * asynchronously on the activity's fragment manager.
    */
   public final void removeFragment() {
      FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      transaction.remove(this);
      transaction.commit();
      supportFragmentManager.popBackStack();
   }

   /**
    * Clears the star image and tag on every row, leaving no default number.
    */
   public final void resetDefaultButtons() {
      int childCount = this.binding.contactLay.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         AppCompatImageView button = (AppCompatImageView)this.binding.contactLay.getChildAt(index).findViewById(R.id.btn_default);
         button.setImageResource(R.drawable.kid_star);
         button.setTag(false);
      }

   }

   /**
    * Detail loading starts only in edit mode; in create mode there is nothing to fetch.
    */
   private final void responseDetailContactData() {
      if (this.contactId != null) {
         CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ContactDetailCoroutine(this, null), 3);
      }

   }

   /**
    * Launched on every view creation, regardless of mode.
    */
   private final void responseSendContactData() {
      CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ContactResponseCoroutine(this, null), 3);
   }

   /**
    * Marks one row as default without touching the others, so if other rows are not reset first,
    * more than one row can carry a true tag.
    */
   public final void setBackgroundBtnDefault(View newContactView) {
      AppCompatImageView btnDefault = (AppCompatImageView)newContactView.findViewById(R.id.btn_default);
      btnDefault.setImageResource(R.drawable.kid_star_background);
      btnDefault.setTag(true);
   }

   /**
    * The listener captures this row's own star, so toggling affects the tapped row, and
    * changeBackgroundBtnDefault handles the other rows.
    */
   private final void setupClickBtnDefault(View newContactView) {
      AppCompatImageView btnDefault = (AppCompatImageView)newContactView.findViewById(R.id.btn_default);
      btnDefault.setOnClickListener(it -> onPermissionIconClick(this, btnDefault, it));
   }

   /** The default-number star of a new number row (ClickRouter case 2 names it so). */
   public static final void onPermissionIconClick(AddContactFragment this$0, AppCompatImageView btnDefault, View it) {
      this$0.changeBackgroundBtnDefault(btnDefault);
   }

   /**
    * The listener captures the row view itself, so a tap removes exactly that row even after other
    * rows have been added or deleted.
    */
   private final void setupClickBtnDelete(View newContactView) {
      ((AppCompatImageView)newContactView.findViewById(R.id.delete)).setOnClickListener(it -> onActionViewClick(this, newContactView, it));
   }

   /** The delete button of a new number row (ClickRouter case 3 names it so). */
   public static final void onActionViewClick(AddContactFragment this$0, View newContactView, View it) {
      // Refuses to remove the last row; after a removal, delete visibility is recomputed so a sole
      // remaining row hides its delete button.
      if (this$0.canRemoveItem()) {
         this$0.binding.contactLay.removeView(newContactView);
         this$0.updateDeleteButtonVisibility();
      } else {
         this$0.showCannotDeleteLastItemToast();
      }

   }

   /**
    * Builds a fresh adapter and sets it on every row, not just the newest one, so it must be
    * called after each row is added, as onViewCreated and handleNewContactClick do.
    */
   public final void setupPhoneTypeDropdown() {
      String[] mobileType = new String[]{"خانه", "موبایل", "شرکت", "غیره"};
      ArrayAdapter<String> adapter = new ArrayAdapter<>(this.requireContext(), R.layout.dropdown_menu_popup_item, mobileType);
      int childCount = this.binding.contactLay.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         ((MaterialAutoCompleteTextView)this.binding.contactLay.getChildAt(index).findViewById(R.id.titleEdt)).setAdapter(adapter);
      }

   }

   /**
    * Prefers the translation stored under this key in LanguageStore and falls back to the string
    * resource when the entry or its value is null.
    */
   private final void showCannotDeleteLastItemToast() {
      Context context = this.requireContext();
      Language language = (Language)LanguageStore.translations.get("cannot_delete_last_item");
      String message;
      if (language == null || (message = language.getValue()) == null) {
         message = this.getString(R.string.cannot_delete_last_item);
      }

      ToastHelper.showToast(context, message);
   }

   /**
    * Builds the confirm dialog after checking that each required child exists; missingId follows
    * the lookup, so the exception names the first view that was not found. Close and cancel only
    * dismiss, while edit dismisses before running onClick.
    */
   public final void showDialogEditContact(Action onClick) {
      Dialog dialog = new Dialog(this.requireContext());
      View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_edit_contact, (ViewGroup)null, false);
      int missingId = R.id.btn_cancel_contact;
      MaterialButton btnCancel = (MaterialButton)ViewLookup.findChildViewById(dialogView, R.id.btn_cancel_contact);
      if (btnCancel != null) {
         missingId = R.id.btn_edit_contact;
         MaterialButton btnEdit = (MaterialButton)ViewLookup.findChildViewById(dialogView, R.id.btn_edit_contact);
         if (btnEdit != null) {
            missingId = R.id.close_edit_contact;
            ImageView btnClose = (ImageView)ViewLookup.findChildViewById(dialogView, R.id.close_edit_contact);
            if (btnClose != null) {
               missingId = R.id.img_edit;
               if ((LottieAnimationView)ViewLookup.findChildViewById(dialogView, R.id.img_edit) != null) {
                  missingId = R.id.txt_edit_contact;
                  if ((TextView)ViewLookup.findChildViewById(dialogView, R.id.txt_edit_contact) != null) {
                     ConstraintLayout dialogRoot = (ConstraintLayout)dialogView;
                     ToastHelper.requestNoTitle(dialog);
                     dialog.setContentView(dialogRoot);
                     btnClose.setOnClickListener(it -> showDialogEditContact$lambda$3(dialog, it));
                     btnCancel.setOnClickListener(it -> showDialogEditContact$lambda$4(dialog, it));
                     btnEdit.setOnClickListener(it -> showDialogEditContact$lambda$5(dialog, onClick, it));
                     dialog.show();
                     return;
                  }
               }
            }
         }
      }

      // Reached only when one of the lookups above returned null.
      String resourceName = dialogView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   private static final void showDialogEditContact$lambda$3(Dialog $dialog, View it) {
      $dialog.dismiss();
   }

   private static final void showDialogEditContact$lambda$4(Dialog $dialog, View it) {
      $dialog.dismiss();
   }

   private static final void showDialogEditContact$lambda$5(Dialog $dialog, Action $onClick, View it) {
      $dialog.dismiss();
      $onClick.invoke();
   }

   /**
    * Same translation-then-resource fallback, used both for a missing name and for having no
    * complete phone row.
    */
   private final void showHasValidContactToast() {
      Context context = this.requireContext();
      Language language = (Language)LanguageStore.translations.get("error_valid_contact");
      String message;
      if (language == null || (message = language.getValue()) == null) {
         message = this.getString(R.string.error_valid_contact);
      }

      ToastHelper.showToast(context, message);
   }

   /**
    * Shown when a fifth phone row is requested.
    */
   private final void showMaxItemsLimitToast() {
      Context context = this.requireContext();
      Language language = (Language)LanguageStore.translations.get("max_items_limit_message");
      String message;
      if (language == null || (message = language.getValue()) == null) {
         message = this.getString(R.string.max_items_limit_message);
      }

      ToastHelper.showToast(context, message);
   }

   /**
    * 0 and 8 are View.VISIBLE and View.GONE: delete buttons show only when more than one row
    * exists, and rows without a delete view are skipped.
    */
   private final void updateDeleteButtonVisibility() {
      boolean isMoreThanOne = this.binding.contactLay.getChildCount() > 1;
      LinearLayout contactLay = this.binding.contactLay;
      Iterator iterator = new ViewGroupChildrenIterator(7, contactLay);

      while(iterator.hasNext()) {
         AppCompatImageView deleteButton = (AppCompatImageView)((View)iterator.next()).findViewById(R.id.delete);
         if (deleteButton != null) {
            deleteButton.setVisibility(isMoreThanOne ? 0 : 8);
         }
      }

   }

   public final ContactsBodySend getBodySend() {
      return this.bodySend;
   }

   public final ContactBodyUpdate getBodyUpdate() {
      return this.bodyUpdate;
   }

   /**
    * Bundle.getInt returns 0 for a missing key, so any non-null arguments bundle puts the fragment
    * into edit mode. The contact request starts here, before the view exists.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle bundle = this.getArguments();
      if (bundle != null) {
         this.contactId = bundle.getInt("id");
         int id = this.contactId;
         this.getViewModel().getContact(id);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_add_contacts, (ViewGroup)null, false);
      int missingId = R.id.avatarImg;
      ShapeableImageView avatarImg = (ShapeableImageView)ViewLookup.findChildViewById(view, R.id.avatarImg);
      if (avatarImg != null) {
         missingId = R.id.btn_back_AddContact;
         AppCompatImageView btnBack = (AppCompatImageView)ViewLookup.findChildViewById(view, R.id.btn_back_AddContact);
         if (btnBack != null) {
            missingId = R.id.btn_date;
            MaterialButton btnDate = (MaterialButton)ViewLookup.findChildViewById(view, R.id.btn_date);
            if (btnDate != null) {
               missingId = R.id.btn_edit;
               AppCompatImageView btnEdit = (AppCompatImageView)ViewLookup.findChildViewById(view, R.id.btn_edit);
               if (btnEdit != null) {
                  missingId = R.id.btn_new_contact;
                  MaterialButton btnNewContact = (MaterialButton)ViewLookup.findChildViewById(view, R.id.btn_new_contact);
                  if (btnNewContact != null) {
                     missingId = R.id.btn_save_contact;
                     MaterialButton btnSaveContact = (MaterialButton)ViewLookup.findChildViewById(view, R.id.btn_save_contact);
                     if (btnSaveContact != null) {
                        missingId = R.id.contactLay;
                        LinearLayout contactLay = (LinearLayout)ViewLookup.findChildViewById(view, R.id.contactLay);
                        if (contactLay != null) {
                           missingId = R.id.desc_contact;
                           TextInputEditText descContact = (TextInputEditText)ViewLookup.findChildViewById(view, R.id.desc_contact);
                           if (descContact != null) {
                              missingId = R.id.descLay_AddContact;
                              if ((TextInputLayout)ViewLookup.findChildViewById(view, R.id.descLay_AddContact) != null) {
                                 missingId = R.id.family_contact;
                                 TextInputEditText familyContact = (TextInputEditText)ViewLookup.findChildViewById(view, R.id.family_contact);
                                 if (familyContact != null) {
                                    missingId = R.id.familyLay_AddContact;
                                    if ((TextInputLayout)ViewLookup.findChildViewById(view, R.id.familyLay_AddContact) != null) {
                                       missingId = R.id.name_contact;
                                       TextInputEditText nameContact = (TextInputEditText)ViewLookup.findChildViewById(view, R.id.name_contact);
                                       if (nameContact != null) {
                                          missingId = R.id.nameLay_AddContact;
                                          if ((TextInputLayout)ViewLookup.findChildViewById(view, R.id.nameLay_AddContact) != null) {
                                             missingId = R.id.progress_bar;
                                             if ((ProgressBar)ViewLookup.findChildViewById(view, R.id.progress_bar) != null) {
                                                missingId = R.id.progress_bar_root;
                                                ProgressBar progressBarRoot = (ProgressBar)ViewLookup.findChildViewById(view, R.id.progress_bar_root);
                                                if (progressBarRoot != null) {
                                                   missingId = R.id.scrollLay;
                                                   if ((NestedScrollView)ViewLookup.findChildViewById(view, R.id.scrollLay) != null) {
                                                      missingId = R.id.separator;
                                                      if (ViewLookup.findChildViewById(view, R.id.separator) != null) {
                                                         missingId = R.id.toolbar_AddContact;
                                                         if ((ConstraintLayout)ViewLookup.findChildViewById(view, R.id.toolbar_AddContact) != null) {
                                                            missingId = R.id.txt_toolbar_AddContacts;
                                                            AppCompatTextView txtToolbar = (AppCompatTextView)ViewLookup.findChildViewById(view, R.id.txt_toolbar_AddContacts);
                                                            if (txtToolbar != null) {
                                                               ConstraintLayout root = (ConstraintLayout)view;
                                                               this.binding = new ContactFormBinding(root, avatarImg, btnBack, btnDate, btnEdit, btnNewContact, btnSaveContact, contactLay, descContact, familyContact, nameContact, progressBarRoot, txtToolbar);
                                                               ToastHelper.applyInsets(root);
                                                               return this.binding.root;
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onImagePick(Uri uri) {
      if (uri != null) {
         ShapeableImageView avatarImg = this.binding.avatarImg;
         ImageLoaderClient imageLoader = ImageLoaderProvider.imageLoader(avatarImg.getContext());
         ImageRequestBuilder requestBuilder = new ImageRequestBuilder(avatarImg.getContext());
         requestBuilder.data = uri;
         requestBuilder.target(avatarImg);
         imageLoader.enqueue(requestBuilder.build());
         ContactsBodySend.ContactsBodyItem item = this.getBodySend().get(0);
         Context context = this.requireContext();
         item.setAvatarBase64(io.sentry.config.a_2.D(context, uri));
         ContactBodyUpdate update = this.getBodyUpdate();
         Context updateContext = this.requireContext();
         update.setAvatarBase64(io.sentry.config.a_2.D(updateContext, uri));
         this.isAvatarSelected = true;
      } else {
         this.isAvatarSelected = false;
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if (this.getBodySend().isEmpty()) {
         this.getBodySend().add(new ContactsBodySend.ContactsBodyItem(null, null, null, null, null, null, false, 127, null));
      }

      this.bindBackPress();
      this.addNewLayoutInformation();
      this.setupPhoneTypeDropdown();
      this.responseSendContactData();
      this.responseDetailContactData();
      this.clickInBtnNewContact();
      this.clickInBtnSave();
      this.clickInBtnImage();
      this.clickInBtnDate();
      this.bindToolbarText();
      this.phoneBackPress();
   }

   public final void setBodySend(ContactsBodySend bodySend) {
      this.bodySend = bodySend;
   }

   public final void setBodyUpdate(ContactBodyUpdate bodyUpdate) {
      this.bodyUpdate = bodyUpdate;
   }

   @Override
   public void onMultiImagePick(List<? extends Uri> uris) {
   }
}
