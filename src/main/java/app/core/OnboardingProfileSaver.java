/*
 * Turns the answers of an onboarding form into profile requests and either sends them through the
 * fragment's view model or closes the sheet when nothing was answered. Each answered field adds
 * one request whose id is read from its MutableState at the time of the call, not when the object
 * is built. Requests are added in the order gender, birth date, job, province.
 */
package app.core;

import com.ixnevia.zigap.model.profile.OnboardingProfileRequest;
import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;

public final class OnboardingProfileSaver extends Lambda implements OnFinalSaveCallback {
    public final OnboardingBottomSheetFragment fragment;
    public final MutableState genderId;
    public final MutableState birthDateId;
    public final MutableState jobId;
    public final MutableState provinceId;

    public OnboardingProfileSaver(OnboardingBottomSheetFragment onboardingBottomSheetFragment, MutableState mutableState,
            MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        // Arity 7. The arguments come in this order: birth-date flag, year, month, day, province,
        // job, gender.
        super(7);
        this.fragment = onboardingBottomSheetFragment;
        this.genderId = mutableState;
        this.birthDateId = mutableState2;
        this.jobId = mutableState3;
        this.provinceId = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        boolean hasBirthDate = ((Boolean) obj).booleanValue();
        int year = ((Number) obj2).intValue();
        int month = ((Number) obj3).intValue();
        int day = ((Number) obj4).intValue();
        String str = (String) obj5;
        String str2 = (String) obj6;
        String str3 = (String) obj7;
        Intrinsics.checkNotNullParameter(str, "province");
        Intrinsics.checkNotNullParameter(str2, "job");
        Intrinsics.checkNotNullParameter(str3, "gender");
        ArrayList arrayList = new ArrayList();
        // An empty gender adds no request.
        if (!StringUtils.isEmpty(str3)) {
            // Gender is sent as a number. One fixed string gives 2 and another gives 1, and any
            // other non-empty text gives 0.
            arrayList.add(new OnboardingProfileRequest((Integer) this.genderId.getValue(), null, null,
                    Integer.valueOf(Intrinsics.areEqual(str3, "\u0622\u0642\u0627") ? 2 : Intrinsics.areEqual(str3, "\u062e\u0627\u0646\u0645") ? 1 : 0),
                    null, null, 54, null));
        }
        if (hasBirthDate) {
            // The date is written as year/month/day, with month and day each passed through
            // padStart to width 2. Year, month and day are ignored when the flag is false.
            StringBuilder sb = new StringBuilder();
            sb.append(year);
            sb.append('/');
            sb.append(StringUtils.padStart(2, String.valueOf(month)));
            sb.append('/');
            sb.append(StringUtils.padStart(2, String.valueOf(day)));
            arrayList.add(new OnboardingProfileRequest((Integer) this.birthDateId.getValue(), null, sb.toString(), null, null, null, 58, null));
        }
        if (!StringUtils.isEmpty(str2)) {
            arrayList.add(new OnboardingProfileRequest((Integer) this.jobId.getValue(), null, null, null, null, str2, 30, null));
        }
        if (!StringUtils.isEmpty(str)) {
            arrayList.add(new OnboardingProfileRequest((Integer) this.provinceId.getValue(), null, null, null, str, null, 46, null));
        }
        boolean z = !arrayList.isEmpty();
        OnboardingBottomSheetFragment onboardingBottomSheetFragment = this.fragment;
        // The fragment keeps the same list instance it passes to the view model.
        if (z) {
            onboardingBottomSheetFragment.pendingRequests = arrayList;
            onboardingBottomSheetFragment.getViewModel().saveOnboardingProfile(arrayList);
        } else {
            // With no answered field no request is made; the sheet is dismissed instead.
            onboardingBottomSheetFragment.dismiss();
        }
        return UnitValue.INSTANCE;
    }
}
