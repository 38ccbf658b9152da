// Stand-in for Firebase In-App Messaging Display (com.google.firebase:firebase-inappmessaging-display),
// which no registry here serves: the card message's root view, a plain frame.
package com.google.firebase.inappmessaging.display.internal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FiamCardView extends FrameLayout {
    public FiamCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
