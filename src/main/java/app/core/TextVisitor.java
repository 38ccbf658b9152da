package app.core;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * Every hook is an empty default, so a subclass overrides only the nodes it handles.
 */
public abstract class TextVisitor {
    public void beforeRender(TextView textView) {
    }

    public void afterRender(TextView textView, SpannableStringBuilder spannableStringBuilder) {
    }

    public void visitBlock(LoadMoreBinding block) {
    }

    public void visitCode(CodeNode code) {
    }

    public void visitLink(LinkNode link) {
    }

    public void visitImage(TextStyleState image) {
    }

    public void visitText(TextNode text) {
    }
}
