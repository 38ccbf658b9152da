package app;

import android.content.Context;
import android.view.View;

/** Builds an AppDialog showing one view; params.cancelable says whether back or an outside tap close it. */
public final class DialogBuilder {
    public static final class Params {
        public boolean cancelable = true;
        public View view;
    }

    public final Params params = new Params();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context);
        dialog.setView(params.view);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
