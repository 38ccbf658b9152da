/*
 * Acts as one of two callbacks on a contacts adapter, chosen by classId. Case 0 receives a load
 * state and clears the selected phones when its a_4 value is a CF0. Any other id forwards a phone
 * number string to the adapter's onItemClick handler.
 */
package app.core;

import app.core.CF0;
import app.core.WE;
import app.core.aA0;
import kotlin.jvm.functions.Function1;
import app.core.cw0;
import app.core.d12;

public final class PhoneLoginHandler extends aA0 implements Function1 {
    // Selects which of the two callbacks this instance stands for.
    public final int classId;
    public final ContactsAdapter viewModel;

    public PhoneLoginHandler(ContactsAdapter contactsAdapter, int i) {
        super(1);
        this.classId = i;
        this.viewModel = contactsAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                WE we = (WE) obj;
                cw0.w(we, "loadState");
                if (we.a_4 instanceof CF0) {
                    this.viewModel.selectedPhones.clear();
                }
                return d12.a;
            default:
                String str = (String) obj;
                cw0.w(str, "phoneNumber");
                Function1 function1 = this.viewModel.onItemClick;
                // When no handler is set, the number is dropped and the call still returns
                // normally.
                if (function1 != null) {
                    function1.invoke(str);
                }
                return d12.a;
        }
    }
}
