/*
 * Pushes each value it receives into a kk1 through setValue and returns d12.a. Both classId cases
 * do the same thing, so the id only tells instances apart.
 */
package app.core;

import app.core.WM;
import app.core.d12;
import app.core.kk1;
import app.core.rb0;

public final class StateSetter implements rb0 {
    // Selects which of the two collectors this instance stands for.
    public final int classId;
    public final kk1 $state;

    public StateSetter(kk1 mutableLiveData, int i) {
        this.classId = i;
        this.$state = mutableLiveData;
    }

    @Override
    public final Object a(Object obj, WM continuation2) {
        switch (this.classId) {
            case 0:
                this.$state.setValue(obj);
                return d12.a;
            default:
                this.$state.setValue(obj);
                return d12.a;
        }
    }
}
