/*
 * Click handler for a pay-message row that picks its behaviour from the action code given at
 * construction: 0 opens the holder's card picker with true, 1 opens a bottom sheet for editing the
 * amount, and any other value opens the card picker with false. The amount sheet is prefilled from
 * the chat's pay message. Its text watcher and confirm listener receive the same field, formatter,
 * button, chat, position and dialog, so the edit and confirmation flow lives in those listeners.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.PayMessage;

import java.text.DecimalFormat;

public final class ChatPaymentClickListener implements View.OnClickListener {

        /**
         * Selects the branch in onClick; values other than 0 and 1 fall to the default branch.
         */
        public final int action;
        public final PayMessageViewHolder viewHolder;
        public final Chat chat;

        public ChatPaymentClickListener(PayMessageViewHolder viewHolder, Chat chat, int action) {
            this.action = action;
            this.viewHolder = viewHolder;
            this.chat = chat;
        }

        @Override
        public void onClick(View view) {
            switch (this.action) {
                case 0: {
                    PayMessageViewHolder holder = this.viewHolder;
                    Chat chat = this.chat;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(chat, "$chat");
                    holder.showCardPicker(chat, holder.adapterPosition(), true);
                    break;
                }
                case 1: {
                    PayMessageViewHolder holder = this.viewHolder;
                    Chat chat = this.chat;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(chat, "$chat");

                    int adapterPosition = holder.adapterPosition();
                    // A position of -1 skips the sheet entirely, since the confirm listener is
                    // handed this position.
                    if (adapterPosition != -1) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(holder.rootView.getContext(), R.style.BottomSheetDialogTheme);
                        Window window = bottomSheetDialog.getWindow();
                        if (window != null) {
                            // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, which
                            // lets the sheet resize when the keyboard opens over the amount field.
                            window.setSoftInputMode(16);
                        }
                        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(1));
                        View inflate = holder.activity.getLayoutInflater().inflate(R.layout.layout_bottom_sheet_edit_amount, null);
                        EditText editText = (EditText) inflate.findViewById(R.id.etAmountInput);
                        Button button = (Button) inflate.findViewById(R.id.btn_add_information);
                        DecimalFormat decimalFormat = new DecimalFormat("#,###");
                        PayMessage payMessage = chat.getPayMessage();
                        if (payMessage != null) {
                            Number amount = payMessage.getAmount();
                            if (amount != null) {
                                double doubleValue = amount.doubleValue();
                                if (doubleValue > 0.0d) {
                                    // The amount is truncated to a whole number before grouping,
                                    // e.g. 12500.7 is shown as 12,500; zero, negative or missing
                                    // amounts leave the field empty.
                                    editText.setText(decimalFormat.format((long) doubleValue));
                                    // Only amounts from 1000 to 10,000,000 inclusive enable the
                                    // button and give it the accent tint; otherwise the button
                                    // keeps whatever state the inflated layout gives it.
                                    if (doubleValue >= 1000.0d && doubleValue <= 10000000.0d) {
                                        button.setEnabled(true);
                                        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#A061FF")));
                                    }
                                }
                            }
                        }
                        editText.addTextChangedListener(new PriceTextWatcher(editText, decimalFormat, button));
                        button.setOnClickListener(new AmountConfirmListener(editText, chat, holder, adapterPosition, bottomSheetDialog));
                        // The inflated view must be set as content before show so the sheet opens
                        // with the prefilled field.
                        bottomSheetDialog.setContentView(inflate);
                        bottomSheetDialog.show();
                        break;
                    }
                    break;
                }
                default: {
                    PayMessageViewHolder holder = this.viewHolder;
                    Chat chat = this.chat;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(chat, "$chat");
                    holder.showCardPicker(chat, holder.adapterPosition(), false);
                    break;
                }
            }
        }
    }
