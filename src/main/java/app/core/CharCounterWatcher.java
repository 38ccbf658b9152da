package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.ui.main.MainViewModel;

/**
 * The receipt description sheet's field (ClickRouter 18): each edit counts its characters against
 * 2000 on the counter and the add button; text typed while no speech runs (the mic is not held and
 * the view model does not listen) becomes the text the next speech goes after.
 */
public final class CharCounterWatcher implements TextWatcher {
    private final MainViewModel viewModel;
    private final BoolRef isHolding;
    private final GenderHolder previousText;
    private final TextView counter;
    private final TransactionViewHolder holder;
    private final MaterialButton addButton;

    public CharCounterWatcher(MainViewModel viewModel, BoolRef isHolding, GenderHolder previousText, TextView counter,
                              TransactionViewHolder holder, MaterialButton addButton) {
        this.viewModel = viewModel;
        this.isHolding = isHolding;
        this.previousText = previousText;
        this.counter = counter;
        this.holder = holder;
        this.addButton = addButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s != null ? s.toString() : null;
        TransactionViewHolder.updateCharacterCounter(this.counter, this.holder, 2000, this.addButton, text);
        boolean listening = this.viewModel != null && this.viewModel.isAsrListening().getValue();
        if (!this.isHolding.value && !listening) {
            this.previousText.value = text != null ? text : "";
        }
    }
}
