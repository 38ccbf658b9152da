/*
 * Bottom sheet for renaming a saved bank card. It shows the masked card number and the bank logo,
 * pre-fills an input with the current name, and wires text watchers and clear/confirm click
 * handlers that receive this sheet. onCreateView builds the binding and throws if any expected
 * view is missing, onViewCreated fills it, and onDestroyView clears it, so each binding read in
 * between is null-checked. onStart opens the sheet fully expanded and lets the window resize
 * around the keyboard.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;

import java.util.ArrayList;

public final class BankCardNameSheet extends BaseSheetFragment {
  public final String initialName;
  public final String cardNumber;
  public final String logoUrl;
  /**
   * Held for the handlers that get this sheet; it is null when built through the no-argument
   * constructor.
   */
  public final Callback1 onSave;
  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  public EditCardNameBinding binding;

  public BankCardNameSheet(
    String initialName,
    String cardNumber,
    String logoUrl,
    SaveCardNameCallback onSave) {
    super();
    // Only the card number is checked; name and logo URL are stored as given.
    NullChecks.checkNotNullParameter(cardNumber, "cardNumber");

    this.initialName = initialName;
    this.cardNumber = cardNumber;
    this.logoUrl = logoUrl;
    this.onSave = onSave;
  }

  /** The form the system recreates the sheet with; having no card or callback to restore, it closes at once. */
  public BankCardNameSheet() {
    this("", "", "", null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any restore from saved state dismisses, whichever constructor built the instance, because
    // the card data and callback are not saved in the bundle.
    if (savedInstanceState != null) dismiss();
  }

  @Override
  public int getTheme() {
    return R.style.CustomBottomSheetDialogTheme;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    NullChecks.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.layout_edit_card_name, container, false);

    // i always holds the id of the view looked up last. When a lookup returns null, the error at
    // the end names that view, e.g. R.id.etCardName if the input is missing.
    int i = R.id.btnClearText;
    ImageView btnClearText = (ImageView) ViewLookup.findChild(view, R.id.btnClearText);
    if (btnClearText != null) {
      i = R.id.btnConfirm;
      MaterialButton btnConfirm = (MaterialButton) ViewLookup.findChild(view, R.id.btnConfirm);
      if (btnConfirm != null) {
        i = R.id.containerInput;
        ConstraintLayout containerInput = (ConstraintLayout) ViewLookup.findChild(view, R.id.containerInput);
        if (containerInput != null) {
          i = R.id.etCardName;
          EditText etCardName = (EditText) ViewLookup.findChild(view, R.id.etCardName);
          if (etCardName != null) {
            i = R.id.imgLogo;
            ImageView imgLogo = (ImageView) ViewLookup.findChild(view, R.id.imgLogo);
            if (imgLogo != null) {
              i = R.id.ivBankIcon;
              MaterialCardView ivBankIcon = (MaterialCardView) ViewLookup.findChild(view, R.id.ivBankIcon);
              if (ivBankIcon != null) {
                i = R.id.tvCardNumberLabel;
                TextView tvCardNumberLabel = (TextView) ViewLookup.findChild(view, R.id.tvCardNumberLabel);
                if (tvCardNumberLabel != null) {
                  i = R.id.tvCardNumberValue;
                  TextView tvCardNumberValue = (TextView) ViewLookup.findChild(view, R.id.tvCardNumberValue);
                  if (tvCardNumberValue != null) {
                    i = R.id.tvInputLabel;
                    TextView tvInputLabel = (TextView) ViewLookup.findChild(view, R.id.tvInputLabel);
                    if (tvInputLabel != null) {
                      i = R.id.tvSheetTitle;
                      TextView tvSheetTitle = (TextView) ViewLookup.findChild(view, R.id.tvSheetTitle);
                      if (tvSheetTitle != null) {
                        i = R.id.viewHandle;
                        View viewHandle = ViewLookup.findChild(view, R.id.viewHandle);
                        if (viewHandle != null) {
                          // Only six of the views found are kept. The others are looked up just to
                          // confirm the layout has them.
                          binding =
                              new EditCardNameBinding(
                                  (ConstraintLayout) view, btnClearText, btnConfirm, etCardName, imgLogo, tvCardNumberValue);
                          ConstraintLayout root = (ConstraintLayout) view;
                          NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
                          return (View) root;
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
    // Reached only when some lookup failed. It turns the remembered id into its resource name for
    // the message.
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the view references so they do not outlive the view; code that reads binding later
    // fails its null check instead.
    binding = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // 16 is the window setting for resizing with the soft keyboard, so the input and confirm
        // button stay above the keyboard.
        window.setSoftInputMode(16);
      }
      View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
      if (bottomSheet != null) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        NullChecks.checkNotNullExpressionValue(behavior, "from(...)");
        // Expanded plus skip-collapsed opens the sheet at full height, and dragging it down hides
        // it instead of stopping at a peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    NullChecks.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    NullChecks.checkNotNull(binding);
    // Only the result of lastFour is shown after a fixed mask, so the full card number never
    // reaches the view.
    String stringBuilder = "****-****-****-".concat(
        StringExtensions.lastFour(cardNumber));

    ((TextView) binding.cardNumberView).setText(stringBuilder);

    NullChecks.checkNotNull(binding);
    TextView cardNameInput = (EditText) binding.cardNameInput;

    NullChecks.checkNotNullExpressionValue(cardNameInput, "etCardName");
    // Watcher variant 0 is added before the initial name is set, so it also sees that text.
    // Variant 1 is added afterwards and only sees user edits.
    cardNameInput.addTextChangedListener(
        new CardNameWatcher(
            this, 0));

    Object obj = FragmentBinding.DEFAULT;
    Context context = requireContext();
    NullChecks.checkNotNullExpressionValue(context, "requireContext(...)");
    // A new loader is built each time the view is created, with one bitmap decoder and no
    // interceptors, fetchers, drawable decoders or source types.
    FragmentBinding imageLoaderBuilder = new FragmentBinding(context);

    ArrayList interceptors = new ArrayList();
    ArrayList fetchers = new ArrayList();
    ArrayList drawableDecoders = new ArrayList();
    ArrayList sourceTypes = new ArrayList();
    ArrayList bitmapDecoders = new ArrayList();
    bitmapDecoders.add(new noloader());
    imageLoaderBuilder.config = new LoaderConfig(
        ImmutableLists.copyOf(interceptors),
        ImmutableLists.copyOf(fetchers),
        ImmutableLists.copyOf(drawableDecoders),
        ImmutableLists.copyOf(sourceTypes),
        ImmutableLists.copyOf(bitmapDecoders));
    ImageDisposable imageLoader = imageLoaderBuilder.build();

    final String finalLogoUrl = logoUrl;

    // An empty URL skips the request and leaves the layout's default logo image.
    if (finalLogoUrl.length() > 0) {
      NullChecks.checkNotNull(binding);
      ImageView imgLogo = (ImageView) binding.logoView;
      NullChecks.checkNotNullExpressionValue(imgLogo, "imgLogo");

      Context context1 = imgLogo.getContext();
      ImageRequestBuilder builder = new ImageRequestBuilder(context1);
      builder.url = finalLogoUrl;
      builder.target(imgLogo);
      builder.applyDefaults();
      imageLoader.enqueue(builder.build());
    }

    NullChecks.checkNotNull(binding);
    TextView etCardName = (EditText) binding.cardNameInput;
    final String finalInitialName = initialName;
    etCardName.setText(finalInitialName);

    // The cursor goes to the end of the name but never past 20. A 25-character name gets its
    // cursor at index 20; a 6-character name at 6.
    int initialCursor = finalInitialName.length();

    initialCursor = Math.min(initialCursor, 20);
    NullChecks.checkNotNull(binding);
    EditText etCardName2 = (EditText) binding.cardNameInput;
    etCardName2.setSelection(initialCursor);

    NullChecks.checkNotNull(binding);
    TextView editText = (EditText) binding.cardNameInput;
    NullChecks.checkNotNullExpressionValue(editText, "etCardName");
    editText.addTextChangedListener(new CardNameWatcher(this, 1));

    // Click variant 0 is the clear button's action and variant 1 the confirm button's; both
    // receive this sheet.
    NullChecks.checkNotNull(binding);
    ((ImageView) binding.clearButton).setOnClickListener(new CardNameClickListener(this, 0));

    NullChecks.checkNotNull(binding);
    ((MaterialButton) binding.confirmButton).setOnClickListener(new CardNameClickListener(this, 1));
  }
}
